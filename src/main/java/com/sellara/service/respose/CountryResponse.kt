/*
 * Parsed countries reply. max_phone_length arrives as a string. Gson sets fields by reflection, so
 * the non-null types are not checked when a key is absent.
 */
package com.sellara.service.respose

import com.google.gson.annotations.SerializedName

data class CountryResponse(
    @SerializedName("data") val data: List<Data>?
) : BaseResponse() {
    data class Data(
        @SerializedName("name") val name: String,
        @SerializedName("phonecode") val phonecode: String,
        @SerializedName("flag") val flag: String?,
        @SerializedName("max_phone_length") val maxPhoneLength: String
    )
}
