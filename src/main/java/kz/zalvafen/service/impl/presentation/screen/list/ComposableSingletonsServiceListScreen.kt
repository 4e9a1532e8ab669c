/*
 * Provides the loading content for the service list as a shared composable lambda, plus two
 * previews that render ServiceListScreen in the Content state with a fixed title and two sample
 * items.
 */
package kz.zalvafen.service.impl.presentation.screen.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.service.impl.domain.model.Services

// Content shown while the service list is loading.
internal val serviceListLoadingContent: @Composable () -> Unit = {
    ServiceListLoadingWidget()
}

@Preview
@Composable
private fun ServiceListScreenPreview() {
    // Both sample items pass String.empty as their first argument and differ only in their text.
    val state = ServiceListUiState(
        lceState = LCEState.Content,
        title = "Интернет",
        items = immutableListOf(
            Services.Item(
                String.empty,
                "Безлимитный соцсети",
                "Смотрите видео без границ",
            ),
            Services.Item(
                String.empty,
                "Безлимитный интернет",
                "Безлимитный интернет для тарифа",
            ),
        ),
    )

    // onAction is a no-op, so taps in the preview change nothing.
    ServiceListScreen(
        state = state,
        onAction = {}
    )
}

@Preview
@Composable
private fun ServiceListScreenPreview2() {
    // Builds the same state as the first preview, so both previews render identical content.
    val state = ServiceListUiState(
        lceState = LCEState.Content,
        title = "Интернет",
        items = immutableListOf(
            Services.Item(
                String.empty,
                "Безлимитный соцсети",
                "Смотрите видео без границ",
            ),
            Services.Item(
                String.empty,
                "Безлимитный интернет",
                "Безлимитный интернет для тарифа",
            ),
        ),
    )
    ServiceListScreen(
        state = state,
        onAction = {}
    )
}
