/*
 * Holds shared instances of three composable lambdas: a loading shimmer placeholder and two
 * preview bodies. Both preview bodies render AutoRefillMainPageScreen with mock state and a
 * handler that ignores every action.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.widgets.AutoRefillStartPageShimmerWidget

internal object `ComposableSingletons$AutoRefillMainPageScreenKt` {
    internal var loadingShimmer: @Composable () -> Unit = composableLambdaInstance(
        -1398377263, 
        false, 
        @Composable { 
            // This lambda takes no parameters, so the same instance serves every place that shows
            // the loading shimmer.
            AutoRefillStartPageShimmerWidget()
        }
    ) as @Composable () -> Unit
        /**
         * The private setter means only this object can replace the lambda.
         */
        private set

    internal var tele2PreviewContent: @Composable () -> Unit = composableLambdaInstance(
        939407329, 
        false, 
        @Composable { 
            val state = mockUiState()

            // The empty actionHandler drops every action, so interactions in this content change
            // no state.
            AutoRefillMainPageScreen(
                uiState = state,
                actionHandler = {})
        }
    ) as @Composable () -> Unit
        private set

    internal var talreviaPreviewContent: @Composable () -> Unit = composableLambdaInstance(
        -1382893967, 
        false, 
        @Composable { 
            // This body is the same as the one above, built from the same mock state.
            val state = mockUiState()

            AutoRefillMainPageScreen(
                uiState = state,
                actionHandler = {})
        }
    ) as @Composable () -> Unit
        private set
}
