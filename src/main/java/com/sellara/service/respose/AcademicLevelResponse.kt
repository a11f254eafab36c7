/*
 * Parsed academic-levels reply: an optional list of levels, each with an ac_id and its levels
 * text, plus the inherited message.
 */
package com.sellara.service.respose

import com.google.gson.annotations.SerializedName

data class AcademicLevelResponse(
    @SerializedName("data") val data: List<Level>?
) : BaseResponse() {
    data class Level(
        @SerializedName("ac_id") val acId: String?,
        @SerializedName("levels") val levels: String?
    )
}
