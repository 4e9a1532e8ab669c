/*
 * Holds the immutable state of the device cart screen, with defaults for a cart that is still
 * loading, and derives flags, button text and gift order from its fields on every read. Screen
 * updates come through copy, so changing cartType, purchaseType or selectedGift changes every
 * derived value.
 */
package kz.zalvafen.eshop.presentation.screen.cart

import kz.zalvafen.core.domain.util.ext.isNotNull
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText.Res
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.model.cart.CartType
import kz.zalvafen.eshop.domain.model.cart.Gift
import kz.zalvafen.eshop.domain.model.cart.PurchaseType
import kz.zalvafen.eshop.presentation.model.ProductDetailsDvo
import kz.zalvafen.eshop.presentation.model.SmartphoneExchangeTemplateDvo
import kz.zalvafen.tariff.api.presentation.models.TariffDetailsDvo

data class DeviceCartUiState(
    val selectedProduct: ProductDetailsDvo? = null,
    val tariffDetails: TariffDetailsDvo? = null,
    val purchaseType: PurchaseType = PurchaseType.SALE,
    val cartType: CartType? = null,
    val selectedPaymentType: CartComponentHint = CartComponentHint(
        value = Res(R.string.cart_components_payment_body)
    ),
    val deliveryDetails: CartComponentHint = CartComponentHint(
        value = Res(R.string.cart_components_delivery_body)
    ),
    val lceState: LCEState = LCEState.Loading,
    val gifts: ImmutableList<Gift> = immutableListOf(),
    val selectedGift: Gift? = null,
    val smartphoneExchangeTemplate: SmartphoneExchangeTemplateDvo? = null,
    val deviceCartPriceState: DeviceCartPriceState? = null,
) {

    /**
     * Both checks are needed: for a null gift, null != 0 is true, so only isNotNull excludes it. A
     * selected gift with id 0 also counts as not shown.
     */
    val isGiftInfoShown get() = selectedGift.isNotNull() && selectedGift?.id != DEFAULT_GIFT_ID

    val isRent get() = cartType == CartType.RENT_ROUTER
    val isScoringCart get() = cartType == CartType.SCORING_DEVICE || cartType == CartType.PREORDER_SCORING

    /**
     * A null product or a null hasGift both give false.
     */
    val showGift get() = selectedProduct?.hasGift == true

    val showRouterTariffDetails get() = isRent || cartType == CartType.ROUTER_SALE
    val mainButtonText: ResourceText
        get() = when (purchaseType) {
            // This depends on purchaseType rather than cartType, and any purchase type not listed
            // here gets the rent text.
            PurchaseType.SCORING, PurchaseType.PREORDER_SCORING -> Res(R.string.button_text_continue)
            PurchaseType.SALE -> Res(R.string.cart_make_payment_button_text)
            else -> Res(R.string.eshop_cart_rent_button)
        }

    // Selected gift goes first, followed by the remaining gifts
    val sortedGifts
        get() = selectedGift?.let { selectedItem ->
            if (selectedItem == gifts.firstOrNull()) {
                // The list is returned unchanged when the selected gift is already first.
                gifts
            } else {
                // With gifts [A, B, C] and B selected, this gives [B, A, C]. A selected gift
                // missing from gifts is still put first, so the list grows by one.
                immutableListOf(listOf(selectedItem) + gifts.filter { it != selectedItem })
            }
        } ?: gifts

    data class CartComponentHint(
        val value: ResourceText,
        val isNegative: Boolean = false,
    )
}

private const val DEFAULT_GIFT_ID = 0
