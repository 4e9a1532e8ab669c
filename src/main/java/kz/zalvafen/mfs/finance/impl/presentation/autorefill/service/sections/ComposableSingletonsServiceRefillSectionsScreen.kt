package kz.zalvafen.mfs.finance.impl.presentation.autorefill.service.sections

import androidx.compose.runtime.Composable

/**
 * Shows the shimmer placeholder with no arguments, held as one shared lambda instance.
 */
@Suppress("ktlint")
internal val lambda12699973: @Composable () -> Unit = {
    ServiceRefillSectionsScreenShimmer()
}

// Screen filled with mock data and an action handler that ignores every action
@Suppress("ktlint")
internal val lambda42996321: @Composable () -> Unit = {
    ServiceRefillSectionsScreen(mockUiState(), {})
}
