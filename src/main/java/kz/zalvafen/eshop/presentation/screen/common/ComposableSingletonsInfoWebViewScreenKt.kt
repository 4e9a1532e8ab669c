package kz.zalvafen.eshop.presentation.screen.common

import androidx.compose.runtime.Composable

/**
 * Sample content that shows [InfoWebViewScreen] with a default state and a no-op action handler.
 */
object ComposableSingletonsInfoWebViewScreenKt {
    /**
     * The default state and a no-op handler mean that actions such as close do nothing here.
     */
    internal val infoWebViewScreenPreview: @Composable () -> Unit = {
        InfoWebViewScreen(
            uiState = InfoWebViewUiState(),
            onAction = {  },
        )
    }
}
