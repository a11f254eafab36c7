/*
 * Body for resend-otp. It carries only the otp_ref, as a string.
 */
package com.sellara.service.request

import com.google.gson.annotations.SerializedName

data class ResendOTPRequest(
    @SerializedName("otp_ref") val otpRef: String
)
