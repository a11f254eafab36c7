/*
 * Parsed verify-otp reply: a top-level token alongside data holding the stud_id.
 */
package com.sellara.service.respose

import com.google.gson.annotations.SerializedName

data class VerifyOTPResponse(
    @SerializedName("data") val data: Data?,
    @SerializedName("token") val token: String?
) : BaseResponse() {
    data class Data(
        @SerializedName("stud_id") val studId: String?
    )
}
