package kz.zalvafen.fmc.service.impl.presentation.screen.webview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import kz.zalvafen.core.ui.compose.widget.lce.DefaultLoadingStateWidget

// Shared content lambda of the redirect screen: shows the default loading state
object `ComposableSingletons$RedirectScreenKt` {

    /**
     * Held in an object, so every caller shares one lambda instance across recompositions.
     */
    internal val loadingState: @Composable (PaddingValues) -> Unit = {
        DefaultLoadingStateWidget()
    }
}
