package kz.zalvafen.gamification.quiz.impl.presentation.screen.game

import kz.zalvafen.gamification.quiz.impl.domain.model.QuizFinishGame

// sealed interface  дает возможность:
// 🔹 Гарантирует исчерпывающую обработку
// 🔹 Поддержку when по типам
// 🔹 Разные типы наследуйтесь от одного общего интерфейса
sealed interface QuizScreenState {
    data object MainContent : QuizScreenState
    /**
     * Plain class, compared by identity: a new instance always differs, even with equal values.
     */
    class TimerAnimation(val animationResId: Int) : QuizScreenState
    class Results(val results: QuizFinishGame) : QuizScreenState
}
