/*
 * Body for sign-in, which Gson writes under the keys phone_code and mobile.
 */
package com.sellara.service.request

import com.google.gson.annotations.SerializedName

data class SignInRequest(
    @SerializedName("phone_code") val phoneCode: String,
    @SerializedName("mobile") val mobile: String
)
