/*
 * Service plug response, also parsed from HTTP error bodies; the nested params carry display texts
 * and an action, which the exception handler compares to pick the balance error.
 */
package kz.zalvafen.ringtone.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class ServiceResponseApiModel(
    @SerializedName("message")
    val message: String?,
    @SerializedName("params")
    val params: ServiceParamApiModel?
) {
    internal class ServiceParamApiModel(
        @SerializedName("button")
        val button: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subTitle: String?,
        @SerializedName("action")
        val action: String?
    )
}
