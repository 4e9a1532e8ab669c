package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.delete

import androidx.compose.runtime.Composable

// Screen content built from the mock state, with a no-op action handler.
internal object ComposableSingletonsDeleteHolderScreenKt {
    /**
     * Both lambdas render the same mock state, and the handler ignores every action, so taps
     * change nothing.
     */
    public val tele2PreviewContent: @Composable () -> Unit = {
        val state = mockUiState()
        DeleteHolderScreen(state, { _: DeleteHolderAction -> })
    }

    public val talreviaPreviewContent: @Composable () -> Unit = {
        val state = mockUiState()
        DeleteHolderScreen(state, { _: DeleteHolderAction -> })
    }
}
