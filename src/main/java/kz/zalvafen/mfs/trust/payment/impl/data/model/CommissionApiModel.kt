/*
 * Gson shape of a commission response: a title, title–value rows that may be flagged bold, and
 * buttons; each field is nullable, so a missing JSON key reads as null.
 */
package kz.zalvafen.mfs.trust.payment.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

class CommissionApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("items")
    val items: List<ItemApiModel>?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?,
) {
    class ItemApiModel(
        @SerializedName("title")
        val title: String?,
        @SerializedName("value")
        val value: String?,
        @SerializedName("isBold")
        val isBold: Boolean?,
    )
}
