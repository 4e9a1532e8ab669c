package kz.zalvafen.gamification.quiz.impl.presentation.screen.rating

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

/**
 * Effects для MVI pattern Quiz Rating Screen
 * Односторонние события: snackbar, навигация
 */
sealed interface QuizRatingEffect : DebounceEffect {
    /**
     * Показать snackbar с сообщением
     * @param message текст сообщения
     * @param snackbarType тип snackbar для определения иконки и цвета
     */
    class ShowSnackbar(
        val message: String,
        val snackbarType: SnackbarType
    ) : QuizRatingEffect

    /**
     * Открыть экран игры Quiz с командой
     * @param action команда для открытия
     */
    class OpenQuizGameScreen(val action: String) : QuizRatingEffect

    /**
     * Открыть вкладку "Награды"
     */
    data object OpenRewardsScreen : QuizRatingEffect

    /**
     * Закрыть текущий экран
     */
    data object CloseScreen : QuizRatingEffect
}
