package kz.zalvafen.gamification.quiz.impl.presentation.screen.rating

/**
 * What the user does on the rating screen; tabs are told apart by their title.
 */
internal sealed interface QuizRatingAction {

    data object OnCloseClicked : QuizRatingAction

    data object OnRewardsClicked : QuizRatingAction

    class OnGoalCardButtonClicked(val action: String) : QuizRatingAction

    class OnTabClicked(val title: String) : QuizRatingAction
}
