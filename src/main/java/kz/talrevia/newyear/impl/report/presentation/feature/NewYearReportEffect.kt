package kz.talrevia.newyear.impl.report.presentation.feature

/**
 * Эффекты, доступные на экране отчета года
 *
 */
sealed interface NewYearReportEffect {

    /**
     * Вернуться на предыдущий стек во View
     *
     */
    object BackToPreviousScreen : NewYearReportEffect

    /**
     * Открыть ссылку во внешнем приложении
     *
     * @property url Переданная url
     */
    class OpenUrlOnExternalBrowser(val url: String) : NewYearReportEffect
}
