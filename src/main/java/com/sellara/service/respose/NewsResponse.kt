/*
 * Parsed news reply: a nullable list of items, each with a nullable id, heading, news text and
 * images string.
 */
package com.sellara.service.respose

import com.google.gson.annotations.SerializedName

data class NewsResponse(
    @SerializedName("data") val data: List<NewsData>?
) : BaseResponse() {
    data class NewsData(
        @SerializedName("id") val id: String?,
        @SerializedName("heading") val heading: String?,
        @SerializedName("news") val news: String?,
        @SerializedName("images") val images: String?
    )
}
