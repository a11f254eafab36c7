/*
 * Body for the watched call, sent with the stud_id and topic_id keys.
 */
package com.sellara.service.request

import com.google.gson.annotations.SerializedName

data class WatchedListRequest(
    @SerializedName("stud_id") val stud_id: String,
    @SerializedName("topic_id") val topic_id: String
)
