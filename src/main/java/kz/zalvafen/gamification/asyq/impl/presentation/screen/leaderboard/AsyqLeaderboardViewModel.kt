/*
 * Drives the asyq leaderboard screen. On creation it puts the cached theme into state and loads
 * the leaderboard, moving the LCE state from Loading to Content or Error. Each successful load
 * stores the day and week timer labels and restarts a countdown that runs until the end of the day
 * and ticks once a minute. Each tick rebuilds both timer texts from the current clock, and
 * finishing reloads the leaderboard, which starts a fresh countdown. User actions either emit
 * one-off effects, re-run the load or change the selected tab, and onCleared cancels the running
 * countdown.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.leaderboard

import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.gamification.asyq.impl.R
import kz.zalvafen.gamification.asyq.impl.domain.repository.main.AsyqMainRepository
import kz.zalvafen.gamification.asyq.impl.domain.repository.theme.AsyqThemeRepository
import kz.zalvafen.gamification.asyq.impl.presentation.analytics.AsyqAnalytics
import kz.zalvafen.gamification.asyq.impl.presentation.ext.getCachedAsyqTheme
import kz.zalvafen.gamification.asyq.impl.presentation.utils.CountDownTimerObservable
import kz.zalvafen.gamification.asyq.impl.presentation.utils.CountDownTimerState
import kz.zalvafen.gamification.asyq.impl.presentation.utils.MILLIS_IN_DAY
import kz.zalvafen.gamification.asyq.impl.presentation.utils.MILLIS_IN_HOUR
import kz.zalvafen.gamification.asyq.impl.presentation.utils.MILLIS_IN_MINUTE
import kz.zalvafen.gamification.asyq.impl.presentation.utils.millisUntilEndOfDay
import kz.zalvafen.gamification.asyq.impl.presentation.utils.millisUntilEndOfWeek
import kz.zalvafen.gamification.asyq.impl.presentation.utils.remainingDays
import kz.zalvafen.gamification.asyq.impl.presentation.utils.remainingHours
import kz.zalvafen.gamification.asyq.impl.presentation.utils.remainingMinutes

internal class AsyqLeaderboardViewModel(
    private val mainRepository: AsyqMainRepository,
    private val themeRepository: AsyqThemeRepository,
    private val asyqAnalytics: AsyqAnalytics,
    private val resourceManager: ResourceManager
) : ReplyViewModel<AsyqLeaderboardAction, AsyqLeaderboardUiState, AsyqLeaderboardEffect>(
    AsyqLeaderboardUiState()
) {

    /**
     * Holds the one running countdown, if any; startTimer cancels the previous one before
     * replacing it.
     */
    private val countDownTimer = AtomicReference<CountDownTimerObservable?>()
    /**
     * Labels from the last successful load. They start empty, so formatTimerText yields empty
     * texts until a load stores non-blank labels.
     */
    private val dayTimerLabel = AtomicReference(String.empty)
    private val weekTimerLabel = AtomicReference(String.empty)

    /**
     * The theme is set before loading so it is already in state while Loading is shown.
     */
    init {
        setLeaderboardScreenTheme()
        getLeaderboard()
    }

    override fun onCleared() {
        // getAndSet(null) takes the timer out and clears the reference in one step before
        // cancelling it.
        countDownTimer.getAndSet(null)?.cancel()
        super.onCleared()
    }

    override fun action(action: AsyqLeaderboardAction) {
        when (action) {
            AsyqLeaderboardAction.OnBackClick -> openPreviousScreen()
            AsyqLeaderboardAction.OnRulesClick -> setEffectSafely(
                AsyqLeaderboardEffect.OpenRulesScreen
            )

            // A retry runs the whole load again, so the screen passes through Loading once more.
            AsyqLeaderboardAction.OnRefreshPageAfterError -> getLeaderboard()
            is AsyqLeaderboardAction.OnSelectedTab -> setState(
                uiState.value.copy(selectedTab = action.tab)
            )
        }
    }

    private fun openPreviousScreen() {
        asyqAnalytics.onBackFromRatingScreen()
        setEffectSafely(AsyqLeaderboardEffect.OpenPreviousScreen)
    }

    /**
     * Errors handed to onError are sent to analytics and shown as an Error state. The labels are
     * stored before startTimer so that the first tick formats with the new labels.
     */
    private fun getLeaderboard() {
        viewModelScope.launchSafe(
            onError = { error ->
                asyqAnalytics.onFailedRatingLoading(error)
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Error(error)
                    )
                )
            },
            block = {
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Loading
                    )
                )

                val leaderboard = mainRepository.getPlayerLeaderboard()

                dayTimerLabel.set(leaderboard.dayTimer)
                weekTimerLabel.set(leaderboard.weekTimer)
                startTimer()

                setState(
                    uiState.value.copy(
                        lceState = LCEState.Content,
                        title = leaderboard.title,
                        daily = leaderboard.daily,
                        weekly = leaderboard.weekly,
                        prizeHistory = immutableListOf(leaderboard.prizeHistory),
                        emptyState = leaderboard.emptyState,
                        topState = leaderboard.topState
                    )
                )
                asyqAnalytics.onSuccessfulRatingLoading()
            }
        )
    }

    private fun startTimer() {
        countDownTimer.get()?.cancel()

        val millisUntilEnd = millisUntilEndOfDay()
        // Right at the end of the day no countdown is created, so no automatic reload is
        // scheduled.
        if (millisUntilEnd <= 0L) return

        val timer = CountDownTimerObservable(
            millisUntilEnd,
            MILLIS_IN_MINUTE
        )
        // The timer is stored before it starts so that a later startTimer or onCleared can cancel
        // it.
        countDownTimer.set(timer)

        timer.observeState()
            .onEach { state ->
                when (state) {
                    is CountDownTimerState.OnTick -> updateTimerValues()
                    // Reloading at the end of the day calls startTimer again, which counts down to
                    // the next end of day.
                    CountDownTimerState.OnFinish -> getLeaderboard()
                }
            }
            .launchIn(viewModelScope)

        timer.start()
    }

    /**
     * Both texts are computed from the clock, not from the tick's remaining time, because the week
     * text needs millisUntilEndOfWeek.
     */
    private fun updateTimerValues() {
        val currentState = uiState.value
        setState(
            currentState.copy(
                dayTimerText = formatTimerText(
                    label = dayTimerLabel.get(),
                    value = formatDayRemaining(millisUntilEndOfDay())
                ),
                weekTimerText = formatTimerText(
                    label = weekTimerLabel.get(),
                    value = formatWeekRemaining(millisUntilEndOfWeek())
                )
            )
        )
    }

    private fun formatTimerText(
        label: String,
        value: String
    ): String {
        // A blank label hides that timer's text completely instead of showing the bare value.
        if (label.isBlank()) return String.empty

        return "$label $value"
    }

    private fun formatDayRemaining(millis: Long): String {
        return when {
            // With 2.5 hours left, millis is at least MILLIS_IN_HOUR, so the hours plural is used
            // with the count from remainingHours. With 40 minutes left, the minutes plural is
            // used.
            millis >= MILLIS_IN_HOUR -> resourceManager.getPluralString(
                R.plurals.leaderboard_timer_hours,
                remainingHours(millis)
            )

            else -> resourceManager.getPluralString(R.plurals.leaderboard_timer_minutes, remainingMinutes(millis))
        }
    }

    private fun formatWeekRemaining(millis: Long): String {
        return when {
            // With less than a day left in the week, formatting falls back to the day rules. For
            // example, 5 hours left gives the hours plural.
            millis >= MILLIS_IN_DAY -> resourceManager.getPluralString(
                R.plurals.leaderboard_timer_days,
                remainingDays(millis)
            )

            else -> formatDayRemaining(millis)
        }
    }

    /**
     * The theme is read synchronously from the cache through the getCachedAsyqTheme extension,
     * with no loading state.
     */
    private fun setLeaderboardScreenTheme() {
        setState(
            uiState.value.copy(
                theme = themeRepository.getCachedAsyqTheme()
            )
        )
    }

}
