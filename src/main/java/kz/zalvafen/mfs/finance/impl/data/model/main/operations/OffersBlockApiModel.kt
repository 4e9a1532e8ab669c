/*
 * Titled block grouping offers; both the title and the offers list may be null when absent.
 */
package kz.zalvafen.mfs.finance.impl.data.model.main.operations

import com.google.gson.annotations.SerializedName

data class OffersBlockApiModel(
    @SerializedName("title")
    val title: String?,

    @SerializedName("offers")
    val offers: List<OfferApiModel>?
)
