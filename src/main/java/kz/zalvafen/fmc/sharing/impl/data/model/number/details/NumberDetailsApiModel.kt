/*
 * Gson model of the number-details data: a caption, input fields, a footer, buttons, a device
 * selector and input descriptions. It also holds three confirmations of one shared type, read from
 * separate smart phone, router and smart device keys. Properties and list elements are all
 * nullable.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.number.details

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

data class NumberDetailsApiModel(
    @SerializedName("caption") val caption: String?,
    @SerializedName("inputs") val inputs: List<NumberDetailsInputApiModel?>?,
    @SerializedName("footer") val footer: NumberDetailsFooterApiModel?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel?>?,
    @SerializedName("smartPhoneConfirmation") val smartPhoneConfirmation: AddNumberConfirmationApiModel?,
    @SerializedName("routerConfirmation") val routerConfirmation: AddNumberConfirmationApiModel?,
    @SerializedName("smartDeviceConfirmation") val smartDeviceConfirmation: AddNumberConfirmationApiModel?,
    @SerializedName("deviceSelector") val deviceSelector: DeviceSelectorApiModel?,
    @SerializedName("inputDescriptions") val inputDescriptions: List<InputDescriptionApiModel?>?,
)
