/*
 * Gson parses the response's "data" object, holding an optional "whatsapp" string, into this
 * model.
 */
package com.sellara.service.respose

import com.google.gson.annotations.SerializedName

data class WhatsAppNumberResponse(
    @SerializedName("data") val data: Data
) : BaseResponse() {
    /**
     * whatsapp is null when the JSON key is missing or null.
     */
    data class Data(
        @SerializedName("whatsapp") val whatsapp: String?
    )
}
