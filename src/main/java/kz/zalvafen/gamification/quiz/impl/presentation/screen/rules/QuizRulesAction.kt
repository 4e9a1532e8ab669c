/*
 * Actions the rules screen sends to its handler; only closing is defined.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.rules

internal interface QuizRulesAction {

    data object OnCloseClicked : QuizRulesAction
}
