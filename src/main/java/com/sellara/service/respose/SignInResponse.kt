/*
 * Parsed sign-in reply. Its data holds otp_ref as an Int, while the OTP requests send it as a
 * String.
 */
package com.sellara.service.respose

import com.google.gson.annotations.SerializedName

data class SignInResponse(
    @SerializedName("data") val data: Data?
) : BaseResponse() {
    data class Data(
        @SerializedName("otp_ref") val otpRef: Int
    )
}
