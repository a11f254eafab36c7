/*
 * Body holding only stud_id. It is shared by the profile, recently-watched, news and subjects
 * calls.
 */
package com.sellara.service.request

import com.google.gson.annotations.SerializedName

data class StudentIdRequest(
    @SerializedName("stud_id") val studId: String
)
