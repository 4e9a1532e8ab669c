package kz.zalvafen.mfs.finance.impl.presentation.insurance.product.contacts

import androidx.compose.runtime.Composable

/**
 * Each lambda is built once and kept in this object, so every caller reuses the same function
 * instance.
 */
internal object ComposableSingletonsProductContactsScreenKt {
    val loadingContent: @Composable () -> Unit = {
        LoadingContent()
    }

    // Preview content: screen with mocked state and a no-op action handler
    val screenPreview: @Composable () -> Unit = {
        val state: ProductContactsUiState = mockUiState()
        ProductContactsScreen(state, { })
    }

    // Second preview content, identical to screenPreview
    val screenPreviewSecond: @Composable () -> Unit = {
        val state: ProductContactsUiState = mockUiState()
        ProductContactsScreen(state, { })
    }
}
