/*
 * Gson shape of a list of items, each with an image link, principal and issue date, all kept as
 * raw strings with no parsing.
 */
package kz.zalvafen.mfs.credit.broker.impl.data.model

import com.google.gson.annotations.SerializedName

internal class LoansApiModel(
    @SerializedName("items") val items: List<ItemApiModel>?
) {
    class ItemApiModel(
        @SerializedName("bankImgLink") val bankImgLink: String?,
        @SerializedName("principal") val principal: String?,
        @SerializedName("issueDate") val issueDate: String?
    )
}
