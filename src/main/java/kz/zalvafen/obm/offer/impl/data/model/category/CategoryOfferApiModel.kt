/*
 * Gson model pairing a category tab's details with its offers; a missing JSON key leaves that
 * field null.
 */
package kz.zalvafen.obm.offer.impl.data.model.category

import com.google.gson.annotations.SerializedName
import kz.zalvafen.obm.offer.impl.data.model.offer.OfferApiModel

internal class CategoryOfferApiModel(
    @SerializedName("tabInfo") val tabInfo: TabInfoApiModel?,
    @SerializedName("offers") val offers: List<OfferApiModel>?,
)
