/*
 * Gson shape of one event in a list response; every field is nullable, so absent keys arrive as
 * null.
 */
package kz.zalvafen.loyalty.events.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "subtitle" fills subTitle.
 */
data class EventApiModel(
    @SerializedName("eventCode")
    val eventCode: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subTitle: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("visibility")
    val visibility: List<String?>?,
    @SerializedName("icons")
    val icons: List<String?>?,
)
