/*
 * Holds the state of the screen that sells a mobile number, and derives from it the cart rows
 * shown to the user. The cart rows are rebuilt on each read from selectedSimType,
 * sellingPhoneNumberPrice and isTariffSelected. Each row carries the action to send when it is
 * tapped. The activation text picks a string by numberActivationType. For balance fill, it inserts
 * the amount found in calculatedPriceItems. Changes go through the data class copy, and the
 * derived values follow on their own.
 */
package kz.zalvafen.eshop.presentation.screen.mobile.numbers.cart

import androidx.annotation.DrawableRes
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.model.catalog.product.CalculatedPrice
import kz.zalvafen.eshop.domain.model.mobile.numbers.NumberActivationType
import kz.zalvafen.setup.sim.api.presentation.screen.sim.SimType

/**
 * Every field has a default, so the no-argument constructor gives a valid start: loading, no SIM
 * type, a free number and activation by tariff.
 */
data class MobileNumberSalesCartUiState(
    val paymentText: CartComponentSubtitle = CartComponentSubtitle(value = ResourceText.Res(R.string.eshop_number_sale_payment_hint)),
    val simTypeText: CartComponentSubtitle = CartComponentSubtitle(value = ResourceText.Res(R.string.cart_components_sim_body)),
    val deliveryText: CartComponentSubtitle = CartComponentSubtitle(value = ResourceText.Res(R.string.cart_components_delivery_body)),
    val tariffText: CartComponentSubtitle = CartComponentSubtitle(value = ResourceText.Res(R.string.cart_components_tariff_body)),
    val selectedSimType: SimType? = null,
    val sellingPhoneNumber: String = String.empty,
    val sellingPhoneNumberPrice: Int = PHONE_NUMBER_PRICE_FREE,
    val contactPhoneNumber: String = String.empty,
    val contactPhoneNumberError: ResourceText? = null,
    val lceState: LCEState = LCEState.Loading,
    val calculatedPriceItems: ImmutableList<CalculatedPrice.Item> = immutableListOf(),
    val isTariffSelected: Boolean = false,
    val numberActivationType: NumberActivationType = NumberActivationType.ByTariff,
    val isPayTariffFeatureToggleEnabled: Boolean = false,
    val isPayBalanceFeatureToggleEnabled: Boolean = false,
) {
    /**
     * Recomputed on every read, so it always matches the current fields. It returns one group of
     * two to four rows in a fixed order: SIM, tariff, delivery, payment.
     */
    val cartComponent: ImmutableList<List<CartComponent>>
        get() = ImmutableList(
            listOf(buildList<CartComponent> {
                add(
                    CartComponent(
                        title = ResourceText.Res(R.string.cart_components_sim_title),
                        subtitle = simTypeText,
                        iconRes = R.drawable.ic_sim,
                        action = MobileNumberSalesCartAction.OnSelectSimTypeClicked
                    )
                )
                add(
                    CartComponent(
                        title = ResourceText.Res(R.string.cart_components_tariff_title),
                        subtitle = tariffText,
                        iconRes = R.drawable.ic_tariff,
                        action = MobileNumberSalesCartAction.OnSelectTariffClicked
                    )
                )
                // The delivery row is added only when the chosen SIM type needs delivery.
                if (isDeliverySelectionRequired()) {
                    add(
                        CartComponent(
                            title = ResourceText.Res(R.string.cart_components_delivery_title),
                            subtitle = deliveryText,
                            iconRes = R.drawable.ic_delivery,
                            action = MobileNumberSalesCartAction.OnSelectDeliveryClicked
                        )
                    )
                }
                // The payment row follows isPaymentRequired, so a free number with no tariff shows
                // no payment row.
                if (isPaymentRequired()) {
                    add(
                        CartComponent(
                            title = ResourceText.Res(R.string.cart_components_payment_title),
                            subtitle = paymentText,
                            iconRes = R.drawable.ic_payment,
                            action = MobileNumberSalesCartAction.OnSelectPaymentClicked
                        )
                    )
                }
            })
        )

    val numberActivationTypeDescription: ResourceText
        get() {
            // Takes the first price item whose type matches balance fill. If none matches, the
            // string argument becomes an empty string rather than null.
            val balanceValue = calculatedPriceItems.find {
                it.type == NumberActivationType.ByBalanceFill.nameString
            }?.value
            return when (numberActivationType) {
                NumberActivationType.ByTariff -> ResourceText.Res(R.string.eshop_numbers_cart_number_activation_tariff_text)
                NumberActivationType.ByBalanceFill -> ResourceText.Res(
                    R.string.eshop_numbers_cart_number_activation_balance_text,
                    arrayOf(balanceValue?.toString().orEmpty())
                )
            }
        }

    /**
     * Activation choices are offered only after a tariff has been selected.
     */
    val isNumberActivationTypesVisible: Boolean get() = isTariffSelected

    // Only a physical SIM has to be delivered
    private fun isDeliverySelectionRequired() = when (selectedSimType) {
        // While no SIM type is chosen, no delivery row is shown.
        null,
        SimType.ESIM -> false
        SimType.USIM -> true
    }

    /**
     * Example: price 0 with no tariff gives false, while price 500 or any selected tariff gives
     * true. Only prices strictly above zero count, so a negative price acts as free.
     */
    private fun isPaymentRequired() =
        sellingPhoneNumberPrice > PHONE_NUMBER_PRICE_FREE || isTariffSelected

    /**
     * Text under a cart row, plus a flag that every default subtitle leaves false.
     */
    class CartComponentSubtitle(
        val value: ResourceText,
        val isNegative: Boolean = false
    )

    /**
     * One cart row, with the action to send when the row is chosen.
     */
    class CartComponent(
        val title: ResourceText,
        val subtitle: CartComponentSubtitle,
        @DrawableRes val iconRes: Int,
        val action: MobileNumberSalesCartAction
    )

}
