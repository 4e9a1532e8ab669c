/*
 * Gson shape of an offers response: a screen with title, tabs, body and buttons, plus an optional
 * bottom sheet reusing BottomSheetApiModel. The body nests titled groups, each holding offers
 * whose amount, period and monthly payment share one numeric-plus-formatted value type. Every
 * property is nullable, so any nesting level may be absent.
 */
package kz.zalvafen.mfs.credit.broker.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

internal class OffersApiModel(
    @SerializedName("screen") val screen: ScreenApiModel?,
    @SerializedName("bottomsheet") val bottomSheet: BottomSheetApiModel?
) {
    class ScreenApiModel(
        @SerializedName("title") val title: String?,
        @SerializedName("tabs") val tabs: List<TabApiModel>?,
        @SerializedName("body") val body: BodyApiModel?,
        @SerializedName("buttons") val buttons: List<ButtonApiModel>?
    ) {
        class BodyApiModel(
            @SerializedName("expiresMessage") val title: String?,
            @SerializedName("items") val items: List<ItemApiModel>?
        ) {
            class ItemApiModel(
                @SerializedName("title") val title: String?,
                @SerializedName("offers") val offers: List<OfferApiModel>?
            ) {
                class OfferApiModel(
                    @SerializedName("offerId") val id: String?,
                    @SerializedName("bankName") val bankName: String?,
                    @SerializedName("bankImgLink") val bankImgLink: String?,
                    @SerializedName("loanAmount") val loanAmount: ValueApiModel?,
                    @SerializedName("loanPeriod") val loanPeriod: ValueApiModel?,
                    @SerializedName("monthlyPayment") val monthlyPayment: ValueApiModel?
                ) {
                    class ValueApiModel(
                        @SerializedName("amount", alternate = ["period", "payment"])
                        val value: Int?,
                        @SerializedName("formatted") val formatted: String?
                    )
                }
            }
        }
    }
}
