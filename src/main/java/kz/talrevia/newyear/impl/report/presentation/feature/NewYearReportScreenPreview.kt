/*
 * Preview content shows the screen after loading has finished, with a sample page link and an
 * empty action handler.
 */
package kz.talrevia.newyear.impl.report.presentation.feature

import androidx.compose.runtime.Composable

internal val newYearReportScreenPreview: @Composable () -> Unit = {
    NewYearReportScreen(
        uiState = NewYearReportUiState(
            isLoading = false,
            newYearPageLink = "https://telecom.example/new-year-report",
        ),
        handleAction = {},
    )
}
