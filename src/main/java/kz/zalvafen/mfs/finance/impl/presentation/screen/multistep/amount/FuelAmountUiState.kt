/*
 * Holds the immutable state of the fuel amount screen. It covers the loading status, banners split
 * by type, the chosen payment method, the paired sum and liters inputs, quick-amount suggestions,
 * an identity prompt, a validation error, and the button and loader flags. The defaults describe
 * the screen while it is still loading, with empty texts and lists.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.amount

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.identification.api.domain.model.Identity
import kz.zalvafen.mfs.finance.impl.domain.model.payment.multistep.PaymentStepPage
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.regular.PaymentMethod

data class FuelAmountUiState(
    val lceState: LCEState = LCEState.Loading,
    val toolbarTitle: String = String.empty,
    val warningBanners: ImmutableList<PaymentStepPage.Banner> = immutableListOf(),
    val infoBanners: ImmutableList<PaymentStepPage.Banner> = immutableListOf(),
    val paymentMethod: PaymentMethod = PaymentMethod(),
    val title: String = String.empty,
    val amountInput: Input = Input(),
    val litersInput: Input = Input(),
    val priceHint: String = String.empty,
    val amountSuggestions: ImmutableList<AmountSuggestion> = immutableListOf(),
    val selectedAmountSuggestion: AmountSuggestion? = null,
    val identity: Identity? = null,
    val error: String? = null,
    val isButtonEnabled: Boolean = false,
    val isLoaderVisible: Boolean = false
) {
    /**
     * Label, current text and unit suffix of one input; the sum and the liters field both use this
     * shape.
     */
    data class Input(
        val label: String = String.empty,
        val value: String = String.empty,
        val unit: String = String.empty
    )

    /**
     * text is the formatted chip label, and value is the whole sum the chip puts into the amount
     * field.
     */
    data class AmountSuggestion(
        val text: String,
        val value: Int
    )
}
