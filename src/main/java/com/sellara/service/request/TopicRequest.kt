/*
 * Body for topics: the student's stud_id and the chapter_id to list.
 */
package com.sellara.service.request

import com.google.gson.annotations.SerializedName

data class TopicRequest(
    @SerializedName("stud_id") val studId: String,
    @SerializedName("chapter_id") val chapterId: String
)
