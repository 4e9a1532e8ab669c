/*
 * Keeps composable lambdas as object-level vals, so each one is a single instance that callers
 * reuse.
 */
package kz.zalvafen.payment.impl.presentation.screen.calendar.main

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.payment.impl.presentation.screen.calendar.main.widgets.PaymentCalendarShimmerWidget

// Shared composable lambdas: the loading shimmer and the screen previews with an empty state.
internal object ComposableSingletonsPaymentCalendarScreenKt {

    /**
     * The shimmer fills the whole available area.
     */
    internal val loadingShimmer: @Composable () -> Unit = {
        PaymentCalendarShimmerWidget(Modifier.fillMaxSize())
    }

    /**
     * Both previews render the screen with a default-constructed state and a no-op action handler,
     * so they draw identical content.
     */
    internal val tele2PreviewContent: @Composable () -> Unit = {
        PaymentCalendarScreen(PaymentCalendarUiState(), {})
    }

    internal val talreviaPreviewContent: @Composable () -> Unit = {
        PaymentCalendarScreen(PaymentCalendarUiState(), {})
    }
}
