/*
 * Body for the chapters call: stud_id and course_id, both required strings.
 */
package com.sellara.service.request

import com.google.gson.annotations.SerializedName

data class ChapterRequest(
    @SerializedName("stud_id") val studId: String,
    @SerializedName("course_id") val courseId: String
)
