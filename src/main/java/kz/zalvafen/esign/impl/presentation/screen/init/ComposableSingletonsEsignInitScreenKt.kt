package kz.zalvafen.esign.impl.presentation.screen.init

import androidx.compose.runtime.Composable

/**
 * Holds one shared instance of the screen lambda.
 */
internal object ComposableSingletonsEsignInitScreenKt {
  // Screen with the default state and a no-op action handler
  internal val lambda: @Composable () -> Unit = { EsignInitScreen(EsignInitUiState(), {}) }
}
