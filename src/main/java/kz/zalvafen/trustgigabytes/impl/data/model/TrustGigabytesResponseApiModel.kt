/*
 * Describes the JSON shape Gson parses for the trust gigabytes screen, with each SerializedName
 * key matching its property name. Every field and every list element is nullable because the
 * payload may omit or null any of them. The nested classes model the bottom sheet, its detail
 * rows, the disclaimer and the selectable options. TrustGigabytesResponseApiModelMapper turns all
 * of these into non-null domain values.
 */
package kz.zalvafen.trustgigabytes.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

data class TrustGigabytesResponseApiModel(
    @SerializedName("bottomSheet") val bottomSheet: BottomSheetApiModel?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel?>?,
    @SerializedName("description") val description: String?,
    @SerializedName("disclaimer") val disclaimer: DisclaimerApiModel?,
    @SerializedName("heading") val heading: String?,
    @SerializedName("options") val options: List<OptionApiModel?>?,
    @SerializedName("optionsLabel") val optionsLabel: String?,
    @SerializedName("steps") val steps: List<String?>?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("title") val title: String?,
) {

    data class BottomSheetApiModel(
        @SerializedName("buttons") val buttons: List<ButtonApiModel?>?,
        @SerializedName("details") val details: List<DetailApiModel?>?,
        @SerializedName("title") val title: String?,
    )

    data class DetailApiModel(
        @SerializedName("title") val title: String?,
    )

    data class DisclaimerApiModel(
        @SerializedName("answer") val answer: String?,
        @SerializedName("question") val question: String?,
    )

    data class OptionApiModel(
        @SerializedName("amount") val amount: String?,
        @SerializedName("selected") val selected: Boolean?,
        @SerializedName("serviceId") val serviceId: Int?,
        @SerializedName("value") val value: String?,
    )
}
