/*
 * Runs the quiz rating screen. On creation it loads the rating from the repository. It fills the
 * UI state with the title, description, daily/monthly/history tabs and the days left in the month,
 * and shows the daily tab first. A countdown held in an atomic reference ticks every second until
 * the end of the day and writes the remaining time into dayTimer. User actions become one-shot
 * effects (close, rewards, open game) or a tab switch that looks up the tab by its title. Load
 * failures become an error snackbar, and clearing the ViewModel cancels the timer.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.rating

import android.text.format.DateUtils
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.gamification.quiz.api.domain.analytics.QuizAnalytics
import kz.zalvafen.gamification.quiz.impl.domain.repository.QuizGameRepository
import kz.zalvafen.gamification.quiz.impl.presentation.utils.CountDownTimerObservable
import kz.zalvafen.gamification.quiz.impl.presentation.utils.CountDownTimerState

internal class QuizRatingViewModel(
    private val quizGameRepository: QuizGameRepository,
    private val analytics: QuizAnalytics
) : ReplyViewModel<QuizRatingAction, QuizRatingUiState, QuizRatingEffect>(initialUiState = QuizRatingUiState()) {

    /**
     * Holds the running timer so startTimer can cancel an earlier one before replacing it, and
     * onCleared can stop it.
     */
    private val countDownTimer = AtomicReference<CountDownTimerObservable>()

    init {
        fetchRating()
    }

    override fun onCleared() {
        // Stops the countdown so it no longer ticks once the screen is gone.
        countDownTimer.get()?.cancel()
        countDownTimer.set(null)
        super.onCleared()
    }

    override fun action(action: QuizRatingAction) {
        when (action) {
            QuizRatingAction.OnCloseClicked -> setEffectSafely(QuizRatingEffect.CloseScreen)
            QuizRatingAction.OnRewardsClicked -> setEffectSafely(QuizRatingEffect.OpenRewardsScreen)
            is QuizRatingAction.OnGoalCardButtonClicked -> handleGoalCardButtonClick(action.action)
            is QuizRatingAction.OnTabClicked -> selectTab(action.title)
        }
    }

    private fun fetchRating(): Job = viewModelScope.launchSafe(
        onError = ::handleError
    ) {
        val rating = quizGameRepository.fetchQuizRating()

        // The timer starts only after a successful fetch; if the fetch throws, handleError shows a
        // snackbar and no timer runs.
        startTimer()

        setState(
            uiState.value.copy(
                title = rating.title,
                description = rating.description,
                monthTimer = calculateDaysUntilEndOfMonth(),
                tabState = QuizRatingTabState.Daily(rating.daily),
                daily = rating.daily,
                monthly = rating.monthly,
                history = rating.prizeHistory,
                lceState = LCEState.Content
            )
        )
    }

    private fun selectTab(tabName: String) {
        // Compares the clicked title with the daily, monthly and history tab names in that order,
        // so the first match wins when names repeat; an unmatched title resets to Initial.
        val state = when (tabName) {
            uiState.value.daily?.tabName -> uiState.value.daily?.let { QuizRatingTabState.Daily(it) }
            uiState.value.monthly?.tabName -> uiState.value.monthly?.let { QuizRatingTabState.Monthly(it) }
            uiState.value.history?.tabName -> uiState.value.history?.let { QuizRatingTabState.History(it) }
            else -> QuizRatingTabState.Initial
        }
        state?.let {
            setState(
                uiState.value.copy(
                    tabState = it
                )
            )
        }
    }

    // Counts down to the end of the current day, refreshing the timer text every second.
    private fun startTimer() {
        countDownTimer.get()?.cancel()

        val remainingTime = calculateMillisUntilEndOfDay()
        // In the final second of the day the difference can be zero, so no timer starts and
        // dayTimer keeps its previous text.
        if (remainingTime > 0L) {
            countDownTimer.set(CountDownTimerObservable(remainingTime, 1000L))
            // The tick collection is launched in viewModelScope, so it ends together with the
            // ViewModel.
            countDownTimer.get()?.observeState()?.onEach { currentState ->
                when (currentState) {
                    is CountDownTimerState.OnTick -> {
                        // formatElapsedTime takes seconds, e.g. 3,725,000 ms becomes 3725 s and
                        // shows as "1:02:05".
                        val millisUntilFinished = currentState.millisecond.div(1000L)
                        setState(
                            uiState.value.copy(dayTimer = DateUtils.formatElapsedTime(millisUntilFinished))
                        )
                    }

                    else -> Unit
                }
            }?.launchIn(viewModelScope)

            countDownTimer.get()?.start()
        }
    }

    /**
     * The target is today at 23:59:59, keeping the current milliseconds, e.g. at 22:00:00.000 the
     * result is 7,199,000 ms.
     */
    private fun calculateMillisUntilEndOfDay(): Long {
        val calendar = Calendar.getInstance()
        val currentTimeMillis = calendar.timeInMillis
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        return calendar.timeInMillis - currentTimeMillis
    }

    private fun calculateDaysUntilEndOfMonth(): Int {
        val calendar = Calendar.getInstance()
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        val maxDaysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        return maxDaysInMonth - currentDay
    }

    private fun handleGoalCardButtonClick(action: String) {
        // Only "PLAY_GAME" is sent to analytics, but every action string is passed on to the
        // game-screen effect.
        if (action == "PLAY_GAME") {
            analytics.onRatingPagePlayClick()
        }
        setEffectSafely(QuizRatingEffect.OpenQuizGameScreen(action))
    }

    /**
     * If the exception has no localized message, the snackbar shows empty text.
     */
    private fun handleError(exception: Throwable) {
        setEffectSafely(
            QuizRatingEffect.ShowSnackbar(
                message = exception.localizedMessage.orEmpty(),
                snackbarType = SnackbarType.Error
            )
        )
    }
}
