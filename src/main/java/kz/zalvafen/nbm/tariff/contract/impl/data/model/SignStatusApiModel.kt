/*
 * Holds a signing-status response parsed by Gson, which matches JSON keys through SerializedName;
 * every field is nullable, so a missing key leaves null, and button lists use the shared
 * ButtonApiModel.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

class SignStatusApiModel(
    @SerializedName("status") val status: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel>?,
    @SerializedName("bottomSheet") val bottomSheet: BottomSheet?
) {
    /**
     * Nested sheet content reuses ButtonApiModel and may carry one TipApiModel.
     */
    class BottomSheet(
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("buttons") val buttons: List<ButtonApiModel>?,
        @SerializedName("tip") val tip: TipApiModel?
    )
}
