package kz.talrevia.tariff.impl.presentation.screen.archive

import androidx.compose.runtime.Composable

/**
 * Loading placeholder content of the Archive screen.
 */
internal val ArchiveLoadingContent: @Composable () -> Unit = {
    ArchiveLoadingColumn()
}

/**
 * Archive screen in its default state with an action handler that ignores all actions.
 */
internal val ComposableSingletonsArchiveScreen: @Composable () -> Unit = {
    ArchiveScreen(uiState = ArchiveUiState()) {
    }
}
