/*
 * Shared base for replies. It holds the optional message field that every response class inherits.
 */
package com.sellara.service.respose

import com.google.gson.annotations.SerializedName

open class BaseResponse {
    @SerializedName("message") val message: String? = null
}
