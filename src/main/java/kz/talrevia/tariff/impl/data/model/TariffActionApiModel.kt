/*
 * Gson model of a tariff action with its title, button text, type and action strings, plus an
 * optional confirmation sheet.
 */
package kz.talrevia.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

data class TariffActionApiModel(
    @SerializedName("buttonText") val buttonText: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("buttonType") val buttonType: String?,
    @SerializedName("buttonAction") val buttonAction: String?,
    @SerializedName("confirmationBottomSheet") val confirmationBottomSheet: ConfirmationBottomSheetApiModel?
)
