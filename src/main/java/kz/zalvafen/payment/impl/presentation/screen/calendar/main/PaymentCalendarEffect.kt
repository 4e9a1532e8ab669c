/*
 * Defines the one-shot commands the payment calendar view model sends its screen, such as opening
 * an item's details with a ready launcher.
 */
package kz.zalvafen.payment.impl.presentation.screen.calendar.main

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.payment.impl.presentation.screen.calendar.details.PaymentCalendarDetailsLauncher

/**
 * Because the sealed interface extends DebounceEffect, every effect declared here is one too.
 */
internal sealed interface PaymentCalendarEffect : DebounceEffect {
    data object OpenMfsBalance : PaymentCalendarEffect
    data class OpenPaymentDetails(val launcher: PaymentCalendarDetailsLauncher) : PaymentCalendarEffect
    data object CloseScreen : PaymentCalendarEffect
}
