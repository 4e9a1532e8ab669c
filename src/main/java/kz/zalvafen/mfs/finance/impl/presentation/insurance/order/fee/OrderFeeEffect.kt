/*
 * Defines the effects of the order fee flow: close the screen, open the order OTP screen with its
 * launcher, or open a link.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.fee

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.otp.OrderOtpLauncher

/**
 * Every case extends DebounceEffect through this interface.
 */
internal sealed interface OrderFeeEffect : DebounceEffect {

    data object CloseScreen : OrderFeeEffect

    data class OpenOrderOtpScreen(val launcher: OrderOtpLauncher) : OrderFeeEffect

    data class OpenLink(val link: String) : OrderFeeEffect
}
