/*
 * Gson model of a confirmation sheet's texts, icon URL and button list; any key missing from the
 * JSON stays null.
 */
package kz.zalvafen.obm.offer.impl.data.model.common

import com.google.gson.annotations.SerializedName

internal class ConfirmationBottomSheetApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("buttons") val buttons: List<OfferButtonApiModel>?,
)
