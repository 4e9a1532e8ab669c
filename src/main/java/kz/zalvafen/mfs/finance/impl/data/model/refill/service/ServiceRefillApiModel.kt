/*
 * Gson model of a payload with an autopay flag, msisdn, balance text, one nested service with its
 * cards, buttons and an optional bottom sheet. Each nested class is parsed from the matching JSON
 * object, and every field is nullable, so callers must handle absent keys.
 */
package kz.zalvafen.mfs.finance.impl.data.model.refill.service

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel
import kz.zalvafen.mfs.common.data.model.CardApiModel

data class ServiceRefillApiModel(
    @SerializedName("isAutopayEnabled")
    val isAutopayEnabled: Boolean?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("msisdn")
    val msisdn: String?,
    @SerializedName("balance")
    val balance: String?,
    @SerializedName("service")
    val service: ServiceApiModel?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?,
    @SerializedName("bottomSheet")
    val bottomSheet: BottomSheetApiModel?
) {

    /**
     * JSON key subscriptionId is read into refillId, and a single card sits beside the cards list.
     */
    data class ServiceApiModel(
        @SerializedName("subscriptionId")
        val refillId: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("amount")
        val amount: String?,
        @SerializedName("nextPayment")
        val nextPayment: NextPaymentApiModel?,
        @SerializedName("card")
        val card: CardApiModel?,
        @SerializedName("cards")
        val cards: List<CardApiModel>?
    )

    /**
     * Sheet content with its own title, subtitle and button list.
     */
    data class BottomSheetApiModel(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("buttons")
        val buttons: List<ButtonApiModel>?
    )

    /**
     * The date stays unparsed text, paired with its title.
     */
    data class NextPaymentApiModel(
        @SerializedName("title")
        val title: String?,
        @SerializedName("date")
        val date: String?
    )
}
