package kz.zalvafen.service.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer to connecting, reconnecting or disconnecting a service.
 */
internal class ServiceConnectionApiModel(
    @SerializedName("message")
    val message: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("buttons")
    val buttons: List<ServiceButtonApiModel?>?
)
