package kz.talrevia.newyear.impl.report.presentation.feature

/**
 * Действия, доступные на экране отчета года
 *
 */
internal sealed interface NewYearReportAction {

    /**
     * Нажата кнопка "Назад"
     */
    object OnBackClick : NewYearReportAction

    /**
     * Обработка перехода по ссылке
     *
     * @property path Переданный url перехода
     */
    class OnOverrideUrlLoading(val path: String) : NewYearReportAction

    /**
     * Страница полностью загружена
     */
    object OnPageFinished : NewYearReportAction
}
