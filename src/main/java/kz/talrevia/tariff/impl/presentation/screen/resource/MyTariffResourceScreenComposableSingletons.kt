/*
 * Holds fixed composable lambdas for the resource screen's loading state and its preview, built
 * once as object fields.
 */
package kz.talrevia.tariff.impl.presentation.screen.resource

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Suppress("ktlint:standard:function-naming")
object MyTariffResourceScreenComposableSingletons {
    val loadingState: @Composable () -> Unit =
        @Composable { MyTariffResourceLoadingStateWidget() }

    val myTariffResourceScreenPreview: @Composable () -> Unit =
        @Composable {
            MyTariffResourceScreen(
                uiState = MyTariffResourceUiState(),
                onAction = remember { {} },
            )
        }
}
