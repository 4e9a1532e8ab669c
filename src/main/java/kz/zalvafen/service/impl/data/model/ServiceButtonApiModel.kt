package kz.zalvafen.service.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * A button of a service answer: its title, action and type.
 */
class ServiceButtonApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("action")
    val action: String?,
    @SerializedName("type")
    val type: String?
)
