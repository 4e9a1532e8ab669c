package kz.zalvafen.mfs.finance.impl.presentation.autorefill.service.sections

import androidx.compose.runtime.Composable

/**
 * Shows the shimmer placeholder with no arguments, held as one shared lambda instance.
 */
@Suppress("ktlint")
internal val serviceRefillSectionsShimmer: @Composable () -> Unit = {
    ServiceRefillSectionsScreenShimmer()
}

// Screen filled with mock data and an action handler that ignores every action
@Suppress("ktlint")
internal val serviceRefillSectionsScreenPreview: @Composable () -> Unit = {
    ServiceRefillSectionsScreen(mockUiState(), {})
}
