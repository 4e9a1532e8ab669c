/*
 * Gson-deserialized response for a transfers screen; every field is nullable, so a missing JSON
 * key leaves null instead of failing.
 */
package kz.zalvafen.transfers.api.data.model

import com.google.gson.annotations.SerializedName

/**
 * The entry list arrives under the JSON key "buttons", not "items".
 */
data class TransfersApiModel(

    @SerializedName("title")
    val title: String?,

    @SerializedName("buttons")
    val items: List<ItemApiModel>?

) {

    data class ItemApiModel(

        @SerializedName("code")
        val code: String?,

        @SerializedName("title")
        val title: String?,

        @SerializedName("subtitle")
        val subtitle: String?,

        @SerializedName("type")
        val type: String?,

        @SerializedName("iconUrl")
        val iconUrl: String?,

        @SerializedName("path")
        val path: String?

    )

}
