/*
 * Parsed chapters reply: a nullable list of chapter ids and names. ChapterFragment passes this
 * list straight to its adapter.
 */
package com.sellara.service.respose

import com.google.gson.annotations.SerializedName

data class ChapterResponse(
    @SerializedName("data") val data: List<ChapterData>?
) : BaseResponse() {
    data class ChapterData(
        @SerializedName("chapter_id") val chapterId: String?,
        @SerializedName("chapter_name") val chapterName: String?
    )
}
