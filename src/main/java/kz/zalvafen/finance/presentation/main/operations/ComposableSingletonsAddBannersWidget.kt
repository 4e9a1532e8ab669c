package kz.zalvafen.finance.presentation.main.operations

import androidx.compose.runtime.Composable

// Preview content: the widget with an empty state and an action handler that ignores every action.
internal val addBannersWidgetPreviewContent: @Composable () -> Unit = {
    AddBannersWidget(MainPageUiState(), {})
}
