/*
 * Gson shape of an order form response: an order id and a screen with title, buttons, a principal
 * input and a period choice. Principal chips and period items both list their options as
 * InputItemApiModel title-value pairs.
 */
package kz.zalvafen.mfs.credit.broker.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

internal class OrderApiModel(
    @SerializedName("orderId") val id: String?,
    @SerializedName("screen") val screen: ScreenApiModel?
) {
    class ScreenApiModel(
        @SerializedName("title") val title: String?,
        @SerializedName("principal") val principal: PrincipalApiModel?,
        @SerializedName("period") val period: PeriodApiModel?,
        @SerializedName("buttons") val buttons: List<ButtonApiModel>?
    ) {
        class PrincipalApiModel(
            @SerializedName("placeholder") val placeholder: String?,
            @SerializedName("label") val label: String?,
            @SerializedName("minAmount") val minAmount: Int?,
            @SerializedName("maxAmount") val maxAmount: Int?,
            @SerializedName("chips") val chips: List<InputItemApiModel>?
        )

        class PeriodApiModel(
            @SerializedName("title") val title: String?,
            @SerializedName("label") val label: String?,
            @SerializedName("items") val items: List<InputItemApiModel>?
        )

        /**
         * Shared by principal chips and period items: title is the text, value the integer paired
         * with it.
         */
        class InputItemApiModel(
            @SerializedName("title") val title: String?,
            @SerializedName("value") val value: Int?
        )
    }
}
