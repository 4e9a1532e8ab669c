/*
 * Holds two composable lambdas that render PaymentDetailsScreen with the launcher built by
 * previewLauncher(), so the screen can be drawn without navigation arguments.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.details

import androidx.compose.runtime.Composable

// Preview content for PaymentDetailsScreen.
@PublishedApi
internal object ComposableSingletonsPaymentDetailsScreenKt {
    val previewDefault: @Composable () -> Unit =
        @Composable {
            PaymentDetailsScreen(previewLauncher())
        }

    /**
     * Builds the same content as previewDefault.
     */
    val previewAlternate: @Composable () -> Unit =
        @Composable {
            PaymentDetailsScreen(previewLauncher())
        }
}
