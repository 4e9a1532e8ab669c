/*
 * Holds ready-made composable lambdas for the IMEI verification screen: a preview fed with mock
 * state and an action handler that ignores every action, plus the loading shimmer.
 */
package kz.zalvafen.imei.verification.impl.presentation.screen

import androidx.compose.runtime.Composable
import kz.zalvafen.imei.verification.impl.presentation.widget.shimmer.ImeiVerificationShimmer

@Suppress("unused")
internal object ComposableSingletons {

    internal object ImeiVerificationScreenKt {
        // Preview content with mock state and a no-op action handler
        val imeiVerificationScreenPreview: @Composable () -> Unit = {
            val uiState = mockUiState()
            ImeiVerificationScreen(uiState = uiState, onAction = { _: ImeiVerificationAction -> })
        }

        // Loading placeholder
        val loadingShimmer: @Composable () -> Unit = { ImeiVerificationShimmer() }
    }
}
