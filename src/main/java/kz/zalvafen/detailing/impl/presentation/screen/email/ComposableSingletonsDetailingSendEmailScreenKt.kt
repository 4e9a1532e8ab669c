/*
 * Holds a composable lambda that draws DetailingSendEmailScreen with a default
 * DetailingSendEmailUiState and a callback that ignores every action.
 */
package kz.zalvafen.detailing.impl.presentation.screen.email

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object ComposableSingletonsDetailingSendEmailScreenKt {
    val lambda: @Composable () -> Unit = {
        val uiState = DetailingSendEmailUiState()

        DetailingSendEmailScreen(
            uiState,
            remember { { _: DetailingSendEmailAction -> } },
        )
    }
}
