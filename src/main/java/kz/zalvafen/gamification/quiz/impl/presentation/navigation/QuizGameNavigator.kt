/*
 * Wraps Router for the quiz screens. Each open method navigates along a generated Directions
 * action, and the Directions class it uses names the screen that owns that action. The two back
 * methods first change the back stack and then publish a result through NavigationResultManager
 * under a string key. A screen left on the stack can then react, for example by refreshing offers.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.navigation

import kz.zalvafen.core.ui.model.OnUpdateOffersEvent
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.gamification.quiz.impl.R
import kz.zalvafen.gamification.quiz.impl.presentation.screen.game.QuizGameFragmentDirections
import kz.zalvafen.gamification.quiz.impl.presentation.screen.game.QuizGameLauncher
import kz.zalvafen.gamification.quiz.impl.presentation.screen.main.QuizGameMainFragmentDirections
import kz.zalvafen.gamification.quiz.impl.presentation.screen.rating.QuizRatingFragmentDirections
import kz.zalvafen.gamification.quiz.impl.presentation.screen.rewards.QuizRewardsFragmentDirections
import kz.zalvafen.gamification.quiz.impl.presentation.screen.subscription.QuizSubscriptionLauncher

internal class QuizGameNavigator(
    private val navigationResultManager: NavigationResultManager,
    private val router: Router,
) {

    /**
     * Goes back one screen and then, unless isRefresh is false, sends OnUpdateOffersEvent under
     * REFRESH_NAVIGATION_KEY. So navigateUp() refreshes, while navigateUp(false) only goes back.
     */
    fun navigateUp(isRefresh: Boolean = true) {
        router.navigateUp()
        if (isRefresh) {
            navigationResultManager.sendResult(
                result = OnUpdateOffersEvent,
                key = "REFRESH_NAVIGATION_KEY",
            )
        }
    }

    /**
     * Pops down to quizGameMainFragment and keeps it, because the inclusive flag is false. It then
     * delivers result under key. Since result is typed Any, callers can send any object in place
     * of the default OnUpdateOffersEvent.
     */
    fun popUpToGameMainWithResult(
        result: Any = OnUpdateOffersEvent,
        key: String = "QUIZ_MAIN_NAVIGATION_KEY",
    ) {
        router.popBackStack(R.id.quizGameMainFragment, false)
        navigationResultManager.sendResult(
            result = result,
            key = key,
        )
    }

    fun openQuizMainScreen() {
        router.navigate(QuizGameMainFragmentDirections.toQuiz())
    }

    fun openQuizGameScreen(launcher: QuizGameLauncher) {
        router.navigate(QuizGameMainFragmentDirections.toQuizGameScreen(launcher = launcher))
    }

    fun openQuizRulesScreen() {
        router.navigate(QuizGameMainFragmentDirections.toQuizRules())
    }

    fun openQuizRatingScreen() {
        router.navigate(QuizGameMainFragmentDirections.toRating())
    }

    fun openQuizSubscriptionScreenFromMain(launcher: QuizSubscriptionLauncher) {
        router.navigate(QuizGameMainFragmentDirections.toQuizSubscription(launcher = launcher))
    }

    /**
     * Uses QuizGameFragmentDirections, unlike the FromMain variant, so this action belongs to the
     * game screen.
     */
    fun openQuizSubscriptionScreenFromGame(launcher: QuizSubscriptionLauncher) {
        router.navigate(QuizGameFragmentDirections.toSubscription(launcher = launcher))
    }

    fun openRewardsScreenFromMain() {
        router.navigate(QuizGameMainFragmentDirections.toRewards())
    }

    fun openStreakScreen() {
        router.navigate(QuizGameMainFragmentDirections.toStreak())
    }

    /**
     * Uses the rating screen's Directions, not the main screen's ones used by
     * openRewardsScreenFromMain.
     */
    fun openRewardsScreenFromRating() {
        router.navigate(QuizRatingFragmentDirections.toRewardScreen())
    }

    /**
     * Uses QuizRewardsFragmentDirections, so this action belongs to the rewards screen.
     */
    fun openGameCenter() {
        router.navigate(QuizRewardsFragmentDirections.toGameCenter())
    }
}
