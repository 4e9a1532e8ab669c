/*
 * Gson model for a confirmation bottom sheet payload; every field, including the buttons list, is
 * nullable and arrives as null when absent.
 */
package kz.zalvafen.gamification.offers.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

internal data class ConfirmationBottomSheetApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel>?
)
