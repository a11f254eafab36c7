/*
 * Parsed sign-up reply. It reuses sign-in's data shape, with its Int otp_ref.
 */
package com.sellara.service.respose

import com.google.gson.annotations.SerializedName

data class SignUpResponse(
    @SerializedName("data") val data: SignInResponse.Data?
) : BaseResponse()
