/*
 * Holds the transfer page content that Gson reads from JSON, with each property bound to the key
 * named in its SerializedName annotation. Every property, nested ones included, is nullable, so
 * code reading this model must handle any missing text, icon, input or button list.
 */
package kz.talrevia.resource.transfer.impl.data.model.transfer

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

data class ResourceTransferPageInfoApiModel(
    @SerializedName("state") val state: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("infoIcon") val infoIcon: String?,
    @SerializedName("input") val input: Input?,
    @SerializedName("resources") val resources: PageInfoResourcesApiModel?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel>?,
    @SerializedName("confirmationBottomSheet") val confirmationBottomSheet: ConfirmationBottomSheet?
) {
    data class Input(
        @SerializedName("title") val title: String?,
        @SerializedName("placeholder") val placeholder: String?,
        @SerializedName("icon") val icon: String?,
        @SerializedName("emptyText") val emptyText: String?
    )

    /**
     * Content of the confirmation sheet, which carries its own button list separate from the
     * page-level buttons; both lists use ButtonApiModel.
     */
    data class ConfirmationBottomSheet(
        @SerializedName("icon") val icon: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("buttons") val buttons: List<ButtonApiModel>?
    )
}
