/*
 * Holds one composable lambda that shows SplashScreen with a default SplashUiState and a handler
 * that ignores every action.
 */
package kz.zalvafen.nbm.splash.impl.presentation.screen.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsSplashScreen {

    @JvmField
    val lambda: @Composable () -> Unit =
        {
            val state = SplashUiState()
            val onAction = remember { { _: SplashAction -> } }

            SplashScreen(state, onAction)
        }
}
