/*
 * Parsed subjects reply: a nullable list of subject ids and names, with an academic_level string
 * alongside it.
 */
package com.sellara.service.respose

import com.google.gson.annotations.SerializedName

data class SubjectResponse(
    @SerializedName("data") val data: List<SubjectData>?,
    @SerializedName("academic_level") val academicLevel: String?
) : BaseResponse() {
    data class SubjectData(
        @SerializedName("subject_id") val subjectId: String?,
        @SerializedName("subject_name") val subjectName: String?
    )
}
