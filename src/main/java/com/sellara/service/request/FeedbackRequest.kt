/*
 * Body for the feedback call: the feedback text and the stud_id.
 */
package com.sellara.service.request

import com.google.gson.annotations.SerializedName

data class FeedbackRequest(
    @SerializedName("feedback") val feedback: String,
    @SerializedName("stud_id") val studId: String
)
