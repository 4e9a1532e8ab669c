/*
 * Gson shape of an extra action. Each property is nullable and keyed by its own name, and type is
 * kept as a raw string for the mapper to turn into an enum.
 */
package kz.zalvafen.success.api.data.model

import com.google.gson.annotations.SerializedName

class ExtraActionApiModel(
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("actionType")
    val actionType: String?,
    @SerializedName("action")
    val action: String?
)
