/*
 * Gson model of a confirmation bottom sheet with an icon, texts, tips and buttons. The icon also
 * reads from "iconUrl" and the description from "message". Buttons use the core ButtonApiModel,
 * not this package's internal one.
 */
package kz.talrevia.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

data class ConfirmationBottomSheetApiModel(
    @SerializedName("icon", alternate = ["iconUrl"])
    val icon: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("description", alternate = ["message"])
    val description: String?,
    @SerializedName("tip")
    val tip: TipApiModel?,
    @SerializedName("tips")
    val tips: List<TipApiModel>?,
    @SerializedName("buttons")
    val buttons: List<kz.zalvafen.core.api.model.button.ButtonApiModel>?
)
