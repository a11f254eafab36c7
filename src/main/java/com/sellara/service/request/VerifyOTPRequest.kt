/*
 * Body for verify-otp: the otp_ref and the otp code, both strings.
 */
package com.sellara.service.request

import com.google.gson.annotations.SerializedName

data class VerifyOTPRequest(
    @SerializedName("otp_ref") val otpRef: String,
    @SerializedName("otp") val otp: String
)
