/*
 * Parsed topic list, returned by both topics and recently-watched. Each row has an id, name,
 * thumbnail and video string, and RecentFragment passes the video on to the player.
 */
package com.sellara.service.respose

import com.google.gson.annotations.SerializedName

data class TopicResponse(
    @SerializedName("data") val data: List<TopicData>?
) : BaseResponse() {
    data class TopicData(
        @SerializedName("topic_id") val topicId: String?,
        @SerializedName("topic_name") val topicName: String?,
        @SerializedName("thumbnail") val thumbnail: String?,
        @SerializedName("video") val video: String?
    )
}
