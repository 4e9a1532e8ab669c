package kz.zalvafen.content.impl.presentation.screen.contacts

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object `ComposableSingletons$SupportContactsScreenKt` {

    // Shows the support contacts screen with a default state and a no-op action handler
    internal val supportContactsScreenPreview: @Composable () -> Unit = {
        SupportContactsScreen(SupportContactsUiState(), {})
    }
}
