/*
 * Gson shape of the status response, with every field nullable because any key may be missing from
 * the JSON.
 */
package kz.zalvafen.agreements.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key status is read into agreedStatus.
 */
internal class AgreedStatusApiModel(
    @SerializedName(value = "status")
    val agreedStatus: Boolean?,

    @SerializedName(value = "details")
    val details: Details?
) {
    class Details(
        @SerializedName(value = "title")
        val title: String?,

        @SerializedName(value = "text")
        val text: String?,

        @SerializedName(value = "iconUrl")
        val iconUrl: String?,

        @SerializedName(value = "buttonText")
        val buttonText: String?,

        @SerializedName(value = "action")
        val action: String?
    )
}
