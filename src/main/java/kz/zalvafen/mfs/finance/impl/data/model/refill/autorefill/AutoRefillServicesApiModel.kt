/*
 * Gson model of an auto-refill screen: a title, the service being paid, an on/off toggle with its
 * texts, the selected card and a list of buttons. Every property is nullable, so a key missing
 * from the JSON leaves that property null.
 */
package kz.zalvafen.mfs.finance.impl.data.model.refill.autorefill

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

data class AutoRefillServicesApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("service")
    val service: ServiceApiModel?,
    @SerializedName("toggle")
    val toggle: ToggleApiModel?,
    @SerializedName("card")
    val card: CardApiModel?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?
) {
    /**
     * amount and nextPayment arrive as strings and are kept unparsed.
     */
    data class ServiceApiModel(
        @SerializedName("name")
        val name: String?,
        @SerializedName("amount")
        val amount: String?,
        @SerializedName("nextPayment")
        val nextPayment: String?
    )

    /**
     * isEnabled is a nullable Boolean, so a missing key stays null and can be told apart from
     * false.
     */
    data class ToggleApiModel(
        @SerializedName("isEnabled")
        val isEnabled: Boolean?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("infoText")
        val infoText: String?
    )

    /**
     * Its own card shape, kept apart from the shared card model; number is held as a string.
     */
    data class CardApiModel(
        @SerializedName("label")
        val label: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("number")
        val number: String?
    )
}
