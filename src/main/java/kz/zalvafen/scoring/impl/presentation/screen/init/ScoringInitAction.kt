package kz.zalvafen.scoring.impl.presentation.screen.init

/**
 * [ScoringInitAction] — действия пользователя на экране инициализации скоринга.
 */
sealed interface ScoringInitAction {
    /** Изменение значения ИИН. */
    data class OnIinValueChanged(
        val value: String,
    ) : ScoringInitAction

    /** Клик по основной кнопке. */
    data object OnMainButtonClicked : ScoringInitAction

    /** Нажатие кнопки "Назад". */
    data object OnBackPressed : ScoringInitAction
}
