package kz.talrevia.newyear.impl.report.presentation.feature

/**
 * State экрана отчета года
 *
 * @property isLoading Признак отображения загрузки страницы
 * @property newYearPageLink Ссылка для открытия в WebView
 */
internal data class NewYearReportUiState(
    val isLoading: Boolean = true,
    val newYearPageLink: String,
)
