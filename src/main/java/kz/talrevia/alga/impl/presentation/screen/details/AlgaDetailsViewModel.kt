/*
 * Loads and holds the details screen state and turns user actions into state changes or one-shot
 * effects. Loading starts in init: getDetails may first trigger a step sync, then fetches details
 * from the repository. If the service is connected, it fills the step, mb, rating and alert blocks
 * and then chains getHistory; if not, it shows a waiting status instead. Clicks that only navigate
 * log an analytics event and emit an effect. Each load runs in its own coroutine in viewModelScope
 * and writes state by copying the latest uiState value.
 */
package kz.talrevia.alga.impl.presentation.screen.details

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kz.talrevia.alga.api.domain.usecase.fitness.SyncStepsLastValueUseCase
import kz.talrevia.alga.impl.R
import kz.talrevia.alga.impl.domain.repository.detail.AlgaDetailsRepository
import kz.talrevia.alga.impl.domain.repository.history.AlgaHistoryRepository
import kz.talrevia.alga.impl.presentation.analytics.AlgaAnalytics
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

private const val NEED_ACTIVITY_RECOGNITION_ACCESS = "ALLOW_ACCESS"

private const val NEED_REPLENISH_TARIFF = "REPLENISH_TARIFF"
/**
 * Milliseconds to pause after starting the step sync and before making the details request.
 */
private const val STEP_SYNC_AWAIT_TIME = 50L

internal class AlgaDetailsViewModel(
    private val launcher: AlgaDetailsLauncher,
    private val detailsRepository: AlgaDetailsRepository,
    private val historyRepository: AlgaHistoryRepository,
    private val algaAnalytics: AlgaAnalytics,
    private val syncStepsLastValueUseCase: SyncStepsLastValueUseCase,
    private val resourceManager: ResourceManager,
) : ReplyViewModel<AlgaDetailsAction, AlgaDetailsUiState, AlgaDetailsEffect>(
    initialUiState = AlgaDetailsUiState(),
) {

    /**
     * Details start loading as soon as the view model is created, and the launcher's refreshData
     * decides whether the refresh is forced.
     */
    init {
        getDetails()
    }

    override fun action(action: AlgaDetailsAction) {
        when (action) {
            is AlgaDetailsAction.OnConditionClick -> openConditionScreen()
            is AlgaDetailsAction.OnBackClick -> openPreviousScreen()
            is AlgaDetailsAction.OnMbCardClick -> openBrowserWithMap(action.url)
            is AlgaDetailsAction.OnAlertActionClick -> onCardButtonClicked(action.action)
            is AlgaDetailsAction.OnRefreshButtonClick -> getDetails(isRefreshButtonClick = true)
            is AlgaDetailsAction.OnPullToRefresh -> getDetails(isPullToRefresh = true)
            is AlgaDetailsAction.OnHistoryBlockRefreshClick -> getHistory()
            is AlgaDetailsAction.OnOpenHistoryActionClick -> openHistoryScreen()
            is AlgaDetailsAction.OnRatingWidgetClick -> handleRatingWidgetClick()
        }
    }

    private fun openPreviousScreen() {
        setEffectSafely(AlgaDetailsEffect.OpenPreviousScreen)
    }

    private fun onCardButtonClicked(action: String) {
        // Only the two listed action codes do anything; any other string from an alert button is
        // ignored.
        when (action) {
            "ALLOW_ACCESS" -> {
                algaAnalytics.onSettingsOpeningActionClick()
                setEffectSafely(AlgaDetailsEffect.OpenPermissionScreen)
            }

            "REPLENISH_TARIFF" -> {
                algaAnalytics.onReplenishBalanceOpeningActionClick()
                setEffectSafely(AlgaDetailsEffect.OpenReplenishBalanceScreen)
            }
        }
    }

    private fun openBrowserWithMap(url: String) {
        algaAnalytics.onBonusPlaceOpeningActionClick()
        setEffectSafely(
            AlgaDetailsEffect.OpenBrowserScreen(
                launcher = BrowserLauncher(
                    resourceManager.getString(R.string.alga_map_header),
                    url,
                ),
            ),
        )
    }

    private fun openConditionScreen() {
        algaAnalytics.onAlgaConditionsOpeningActionClick()
        setEffectSafely(AlgaDetailsEffect.OpenFaqScreen)
    }

    private fun getDetails(isPullToRefresh: Boolean = false, isRefreshButtonClick: Boolean = false) {
        // On failure, the onError handler shows the Error state and stops the pull-to-refresh
        // indicator.
        viewModelScope.launchSafe(onError = { error ->
            setState(
                uiState.value.copy(
                    lceState = LCEState.Error(throwable = error),
                    isPullToRefreshing = false,
                ),
            )
        }) {
            // A pull keeps the current content visible and shows the refresh indicator, while any
            // other load replaces the screen with Loading.
            if (isPullToRefresh) {
                setState(uiState.value.copy(lceState = LCEState.Content, isPullToRefreshing = true))
            } else {
                setState(uiState.value.copy(lceState = LCEState.Loading, isPullToRefreshing = false))
            }

            // For example, the first load with refreshData false gives false, while a pull or the
            // refresh button always forces a refresh.
            val isForceRefresh = launcher.refreshData || isPullToRefresh || isRefreshButtonClick

            if (isForceRefresh) {
                // The sync runs in a separate coroutine and is not awaited, so the short delay
                // only gives it a head start before the details request.
                syncStepsLastValue()
                delay(STEP_SYNC_AWAIT_TIME)
            }

            val algaDetails = detailsRepository.getDetails(isForceRefresh)

            if (algaDetails.isServiceConnected) {
                val stepBlock = algaDetails.stepBlock
                val mbBlock = algaDetails.mbBlock
                // A connected service must deliver both the step and mb blocks; if either is null,
                // require throws IllegalArgumentException before any of the blocks reach the
                // state.
                require(stepBlock != null && mbBlock != null) { "AlgaDetails has invalid data" }
                // isPullToRefreshing is left unchanged here, so after a pull the indicator keeps
                // showing until getHistory clears it on success or failure.
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Content,
                        stepBlock = stepBlock,
                        mbBlock = mbBlock,
                        ratingBlock = algaDetails.ratingBlock,
                        alert = algaDetails.alert,
                    ),
                )

                getHistory(isPullToRefresh = isPullToRefresh)
            } else {
                // When the service is not connected, a status with one button replaces the content
                // and the pull indicator is cleared.
                showConnectionWaitingStatus()
            }
        }
    }

    private fun showConnectionWaitingStatus() {
        setState(
            uiState.value.copy(
                lceState = LCEState.Status(
                    title = ResourceText.Res(R.string.service_connection),
                    description = ResourceText.Res(R.string.service_connect_refresh),
                    image = ResourceImage.Res(R.drawable.watch_later),
                    buttons = immutableListOf(LCEState.Status.Button(text = ResourceText.Res(R.string.refresh))),
                ),
                isPullToRefreshing = false,
            ),
        )
    }

    private fun syncStepsLastValue() {
        viewModelScope.launchSafe {
            // force = true is passed on every call, because this method is only reached on a
            // forced refresh.
            syncStepsLastValueUseCase(force = true)
        }
    }

    private fun getHistory(isPullToRefresh: Boolean = false) {
        // A history failure only changes historyInfo to a status with its own retry button and
        // leaves the loaded detail blocks on screen.
        viewModelScope.launchSafe(
            onError = {
                setState(
                    uiState.value.copy(
                        historyInfo = uiState.value.historyInfo.copy(
                            lceState = LCEState.Status(
                                title = ResourceText.Res(R.string.alga_history_part_error_title),
                                description = ResourceText.Res(R.string.alga_history_part_error_description),
                                image = ResourceImage.Res(R.drawable.ic_autorenew),
                                buttons = immutableListOf(
                                    LCEState.Status.Button(
                                        text = ResourceText.Res(R.string.alga_history_part_error_action_text),
                                        type = Button.Type.SECONDARY,
                                    ),
                                ),
                            ),
                        ),
                        isPullToRefreshing = false,
                    ),
                )
            },
        ) {
            // During a pull the history keeps showing its current content; otherwise only the
            // history block switches to Loading.
            setState(
                uiState.value.copy(
                    historyInfo = uiState.value.historyInfo.copy(
                        lceState = if (isPullToRefresh) LCEState.Content else LCEState.Loading,
                    ),
                ),
            )
            val historyInfo = historyRepository.getHistoryInfo()
            // Each field is copied from the repository result into historyInfo, and the pull
            // indicator is cleared here, which ends the pull started in getDetails.
            setState(
                uiState.value.copy(
                    historyInfo = uiState.value.historyInfo.copy(
                        lceState = LCEState.Content,
                        list = immutableListOf(historyInfo.list),
                        blockTitle = historyInfo.blockTitle,
                        actionText = historyInfo.actionText,
                        title = historyInfo.title,
                        subtitle = historyInfo.subtitle,
                        icon = historyInfo.icon,
                    ),
                    isPullToRefreshing = false,
                ),
            )
        }
    }

    private fun openHistoryScreen() {
        algaAnalytics.onHistoryOpeningActionClick()
        setEffectSafely(AlgaDetailsEffect.OpenHistoryScreen)
    }

    private fun handleRatingWidgetClick() {
        // Unlike the other navigation handlers, the analytics call and the effect run inside a
        // coroutine and use setEffect rather than setEffectSafely.
        viewModelScope.launchSafe {
            algaAnalytics.onRatingOpeningActionClick()
            setEffect(AlgaDetailsEffect.OpenLeaderboardScreen)
        }
    }
}
