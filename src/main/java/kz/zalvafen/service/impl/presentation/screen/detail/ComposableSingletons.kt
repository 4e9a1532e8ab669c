/*
 * Holds two composable lambdas, each created once through composableLambdaInstance. Each one
 * renders ServiceDetailScreen with sample data from ServiceDetailScreenPreviewFactory and a
 * handler that ignores every action. The two blocks pass identical arguments and differ only in
 * their key.
 */
package kz.zalvafen.service.impl.presentation.screen.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$ServiceDetailScreenKt` {
    internal val serviceDetailScreenPreview: @Composable () -> Unit = composableLambdaInstance(
        key = -1320235094,
        tracked = false,
        block = @Composable {
            // A new ServiceDetailUiState is built each time the block runs. Only serviceDetailDvo
            // is passed, so any other parameters take their defaults.
            ServiceDetailScreen(
                uiState = ServiceDetailUiState(
                    serviceDetailDvo = ServiceDetailScreenPreviewFactory.getServiceDetailDvo()
                ),
                actionHandler = {}
            )
        }
    ) as @Composable () -> Unit
    internal val secondServiceDetailScreenPreview: @Composable () -> Unit = composableLambdaInstance(
        key = -566047062,
        tracked = false,
        block = @Composable {
            ServiceDetailScreen(
                uiState = ServiceDetailUiState(
                    serviceDetailDvo = ServiceDetailScreenPreviewFactory.getServiceDetailDvo()
                ),
                actionHandler = {}
            )
        }
    ) as @Composable () -> Unit
}
