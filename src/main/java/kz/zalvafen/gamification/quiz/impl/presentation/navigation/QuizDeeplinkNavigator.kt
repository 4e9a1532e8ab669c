/*
 * Handles the quiz deeplink: a deeplink is accepted only when its value equals SHOW_QUIZ and the
 * user is authorized. Handling it always opens the quiz main screen through QuizGameNavigator.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.navigation

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator

internal class QuizDeeplinkNavigator(
    private val navigator: QuizGameNavigator,
    private val userSessionRepository: UserSessionRepository,
) : DeeplinkNavigator {

    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        // The value check comes first, so the session repository is queried only for matching
        // deeplinks.
        return deeplinkData.value == SHOW_QUIZ && userSessionRepository.isUserAuthorized()
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        // The deeplink data is not read here, so the value check exists only in canHandleDeeplink.
        navigator.openQuizMainScreen()
    }
}

private const val SHOW_QUIZ = "showQuiz"
