/*
 * Request body Gson serializes to connect a campaign, naming the campaign, flow execution,
 * response activity and action.
 */
package kz.zalvafen.notifications.pushes.data.model.messages.offer

import com.google.gson.annotations.SerializedName

/**
 * Default for service, sent unless a caller passes another value.
 */
private const val SERVICE_PUSH = "push"

data class CampaignConnectApiModelRequest(
    @SerializedName("campaignId")
    val campaignId: Int,
    @SerializedName("flowExecutionId")
    val flowExecutionId: String,
    @SerializedName("responseActivityId")
    val responseActivityId: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("service")
    val service: String = SERVICE_PUSH,
)
