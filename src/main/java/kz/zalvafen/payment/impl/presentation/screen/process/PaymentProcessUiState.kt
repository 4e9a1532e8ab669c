/*
 * Holds the immutable screen state for a payment in progress; the view model replaces it through
 * copy calls. The title, subtitle and loading-button visibility are derived from type, so
 * switching the payment type alone updates the texts.
 */
package kz.zalvafen.payment.impl.presentation.screen.process

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEState.Loading
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.payment.api.presentation.model.PaymentTypeDvo.Code
import kz.zalvafen.payment.impl.R

/**
 * lceState starts as Loading until a link, status or error arrives, and isToolbarVisible gates
 * whether onClose reacts at all.
 */
data class PaymentProcessUiState(
    val lceState: LCEState = Loading,
    val webViewLink: String = String.empty,
    val type: Code = Code.BROKER,
    val isToolbarVisible: Boolean = true,
) {

    val loadingButtonText: ResourceText = ResourceText.Res(R.string.eshop_payment_screen_kaspi_button)

    /**
     * Evaluated once per instance, but copy builds a new instance, so the value follows type: true
     * only for KASPI.
     */
    val isLoadingButtonVisible: Boolean = type == Code.KASPI

    /**
     * Re-evaluated on each read; this when has no else, so adding a Code value requires a new
     * branch here and in loadingSubtitle.
     */
    val loadingTitle: ResourceText
        get() = when (type) {
            Code.KASPI -> {
                ResourceText.Res(R.string.eshop_kaspi_payment_title)
            }
            Code.CNP -> {
                ResourceText.Res(R.string.fragment_payment_title)
            }
            Code.BROKER -> {
                ResourceText.Res(R.string.broker_payment_title)
            }
        }

    val loadingSubtitle: ResourceText
        get() = when (type) {
            Code.KASPI -> {
                ResourceText.Res(R.string.eshop_payment_screen_kaspi_subtitle)
            }
            Code.CNP -> {
                ResourceText.Res(R.string.fragment_payment_subtitle)
            }
            Code.BROKER -> {
                ResourceText.Res(R.string.broker_payment_subtitle)
            }
        }

}
