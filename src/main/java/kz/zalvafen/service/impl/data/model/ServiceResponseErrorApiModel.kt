/*
 * Gson fills each field from the JSON key named in its @SerializedName. Every field is nullable,
 * so a key that is missing or null leaves its field null.
 */
package kz.zalvafen.service.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Body of a 400 answer to a service operation: message and the params of the error sheet.
 */
class ServiceResponseErrorApiModel(
    @SerializedName("message")
    val message: String?,
    @SerializedName("params")
    val params: Params?
) {
    /**
     * Params holds the sheet's texts, code, action, link, icon and a button list. Both the list
     * and each of its entries may be null, so readers have to handle null at both levels.
     */
    class Params(
        @SerializedName("button")
        val button: String?,
        @SerializedName("code")
        val code: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("action")
        val action: String?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("iconUrl")
        val iconUrl: String?,
        @SerializedName("buttons")
        val buttons: List<ServiceButtonApiModel?>?
    )
}
