/*
 * Gson-deserialized shape of the trust-options payload. Each field is nullable because Gson leaves
 * a key that is absent from the JSON as null.
 */
package kz.zalvafen.trustoptions.impl.data.model

import com.google.gson.annotations.SerializedName

data class TrustOptionsResponseApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("items")
    val items: List<TrustOptionItemApiModel>?,
) {
    /**
     * One element of the items array, matched to the JSON by its code, title and subtitle keys.
     */
    data class TrustOptionItemApiModel(
        @SerializedName("code")
        val code: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?
    )
}
