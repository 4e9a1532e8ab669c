/*
 * Builds and updates the state of the leaderboard rules screen and turns user actions into state
 * changes or one-shot navigation effects. At creation it applies the cached theme right away and
 * starts loading the rules in a coroutine. Each update copies the current uiState value, so any
 * fields not named in the copy keep their values. A play button click first fetches the main info,
 * then emits the scene effect built from it. Failures in either request put lceState into Error.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.leaderboard.rules

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.gamification.asyq.api.presentation.screen.scene.AsyqSceneLauncher
import kz.zalvafen.gamification.asyq.impl.domain.model.leaderboard.AsyqLeaderboardRules
import kz.zalvafen.gamification.asyq.impl.domain.repository.main.AsyqMainRepository
import kz.zalvafen.gamification.asyq.impl.domain.repository.theme.AsyqThemeRepository
import kz.zalvafen.gamification.asyq.impl.presentation.ext.getCachedAsyqTheme

/**
 * Prize count at which arrangeTopPrizes reorders a tab's prizes.
 */
private const val TOP_PRIZES_SIZE: Int = 3

internal class AsyqLeaderboardRulesViewModel(
    private val mainRepository: AsyqMainRepository,
    private val themeRepository: AsyqThemeRepository
) : ReplyViewModel<AsyqLeaderboardRulesAction, AsyqLeaderboardRulesUiState, AsyqLeaderboardRulesEffect>(
    initialUiState = AsyqLeaderboardRulesUiState()
) {

    /**
     * The theme read is synchronous, so it is set before the rules request, which runs in a
     * coroutine, can update the state.
     */
    init {
        setLeaderboardRulesScreenTheme()
        getLeaderboardRules()
    }

    override fun action(action: AsyqLeaderboardRulesAction) {
        when (action) {
            AsyqLeaderboardRulesAction.OnBackClick -> {
                setEffectSafely(AsyqLeaderboardRulesEffect.OpenPreviousScreen)
            }

            // A reload sets lceState back to Loading, and a successful load resets
            // selectedTabIndex to 0.
            AsyqLeaderboardRulesAction.OnRefreshPageAfterError -> {
                getLeaderboardRules()
            }

            is AsyqLeaderboardRulesAction.OnSelectedTab -> {
                // The index is stored without a bounds check, so the sender must keep it within
                // tabs.
                setState(uiState.value.copy(selectedTabIndex = action.index))
            }

            is AsyqLeaderboardRulesAction.OnButtonClick -> {
                handleButtonClick(action.action, action.areaWidth, action.areaHeight)
            }
        }
    }

    /**
     * Action strings other than the three matched below are ignored and produce no effect.
     */
    private fun handleButtonClick(action: String, areaWidth: Float, areaHeight: Float) {
        when (action) {
            "CLOSE" -> {
                setEffectSafely(AsyqLeaderboardRulesEffect.OpenOptionsScreen)
            }

            "PLAY",
            "PLAY_TRIAL" -> {
                openSceneScreen(areaWidth, areaHeight)
            }
        }
    }

    private fun openSceneScreen(areaWidth: Float, areaHeight: Float) {
        // A failure in getMainInfo puts the whole screen into Error, not just the button, and also
        // clears the button spinner.
        viewModelScope.launchSafe(onError = { error ->
            setState(uiState.value.copy(lceState = LCEState.Error(error), isButtonLoading = false))
        }) {
            setState(uiState.value.copy(isButtonLoading = true))
            val mainInfo = mainRepository.getMainInfo()
            // The spinner is cleared before the effect is emitted, so it does not stay on when the
            // screen is returned to.
            setState(uiState.value.copy(isButtonLoading = false))
            val sceneEffect = AsyqLeaderboardRulesEffect.OpenSceneScreen(
                launcher = AsyqSceneLauncher(
                    isFirstGame = mainInfo.isFirstTime,
                    areaWidth = areaWidth,
                    areaHeight = areaHeight,
                    attemptsQuantity = mainInfo.attemptsQuantity
                )
            )
            setEffectSafely(sceneEffect)
        }
    }

    private fun getLeaderboardRules() {
        // On failure, the title, button and tabs from an earlier load are kept, but lceState
        // becomes Error.
        viewModelScope.launchSafe(onError = { error -> setState(uiState.value.copy(lceState = LCEState.Error(error))) }) {
            setState(uiState.value.copy(lceState = LCEState.Loading))
            val rules = mainRepository.getLeaderboardRules()
            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    title = rules.title,
                    button = rules.button,
                    tabs = immutableListOf(
                        rules.tabs
                            .map { tab ->
                                tab.copy(
                                    topPrizes = tab.topPrizes.arrangeTopPrizes()
                                )
                            }
                    ),
                    selectedTabIndex = 0
                )
            )
        }
    }

    // With exactly three prizes, the first one is placed in the middle, between the second and the third
    private fun List<AsyqLeaderboardRules.Prize>.arrangeTopPrizes(): List<AsyqLeaderboardRules.Prize> =
        when (this.size) {
            TOP_PRIZES_SIZE -> {
                // For example, prizes [A, B, C] become [B, A, C], while lists of two or four
                // prizes keep their order.
                listOf(this[1], this.first(), this[2])
            }
            else -> {
                this
            }
        }

    private fun setLeaderboardRulesScreenTheme() {
        setState(uiState.value.copy(theme = themeRepository.getCachedAsyqTheme()))
    }
}
