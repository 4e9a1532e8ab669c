/*
 * Holds a confirmation object read by Gson: nullable title and subtitle text plus lists of
 * TipApiModel and ButtonApiModel entries. Each list is null rather than empty when its JSON key is
 * missing.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.number.details

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel
import kz.zalvafen.fmc.sharing.impl.data.model.donor.TipApiModel

data class AddNumberConfirmationApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("tips") val tips: List<TipApiModel>?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel>?
)
