/*
 * Holds the study status screen's state and turns its actions into navigation effects. Every value
 * comes from the StatusLauncher given at creation. getData copies the launcher's fields into the
 * UI state, and the button handlers choose between opening the themes list and opening cards for
 * the same theme. State and effects go through the delegated DefaultScreenController. Analytics
 * events, keyed by themeAlias, are sent on creation and on button clicks.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.status

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kz.talrevia.qazyna.api.presentation.analytics.QazynaAnalytics
import kz.talrevia.qazyna.impl.R
import kz.talrevia.qazyna.impl.presentation.screen.study.cards.CardsLauncher
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.setEffectSafely

internal class StudyStatusViewModel(
    private val launcher: StatusLauncher,
    private val qazynaAnalytics: QazynaAnalytics,
) : ViewModel(), ScreenController<StudyStatusAction, StudyStatusUiState, StudyStatusEffect> by DefaultScreenController(
    StudyStatusUiState()
) {

    /**
     * getData runs first, so the state leaves Loading at once. The view event then depends on the
     * launcher's state, and any other state sends no event.
     */
    init {
        getData()
        when (launcher.state) {
            StatusLauncher.State.InProgress -> {
                qazynaAnalytics.topicIntermView(launcher.themeAlias)
            }
            StatusLauncher.State.Completed -> {
                qazynaAnalytics.topicSuccessView(launcher.themeAlias)
            }
            StatusLauncher.State.AllTopicsCompleted -> {
                qazynaAnalytics.topicSuccessAllView(launcher.themeAlias)
            }
            else -> {}
        }
    }

    /**
     * Refresh runs getData again, which only copies the launcher fields, so the result is the same
     * each time.
     */
    override fun action(action: StudyStatusAction) {
        when (action) {
            is StudyStatusAction.OnCloseClicked -> onCloseClicked()
            is StudyStatusAction.OnRefreshClicked -> getData()
            is StudyStatusAction.OnPrimaryButtonClicked -> onPrimaryButtonClicked()
            is StudyStatusAction.OnSecondaryButtonClicked -> onSecondaryButtonClicked()
        }
    }

    /**
     * This always opens the themes list. A click event is sent only for InProgress and Completed,
     * so AllTopicsCompleted sends none.
     */
    private fun onSecondaryButtonClicked() {
        when (launcher.state) {
            StatusLauncher.State.InProgress -> qazynaAnalytics.intermOtherTopicsClick(launcher.themeAlias)
            StatusLauncher.State.Completed -> qazynaAnalytics.successOtherTopicsClick(launcher.themeAlias)
            else -> {}
        }
        setEffectSafely(StudyStatusEffect.OpenThemes)
    }

    /**
     * Analytics follow the same rule as the secondary button: no click event is sent for any state
     * other than InProgress and Completed.
     */
    private fun onPrimaryButtonClicked() {
        when (launcher.state) {
            StatusLauncher.State.InProgress -> qazynaAnalytics.intermContinueClick(launcher.themeAlias)
            StatusLauncher.State.Completed -> qazynaAnalytics.successContinueClick(launcher.themeAlias)
            else -> {}
        }
        // These branches match the primary text chosen in getData. At theme end with a second
        // button, the text is qazyna_16 and cards open. At theme end without one, it is qazyna_19
        // and themes open. Before theme end, it is qazyna_25 and cards open.
        if (launcher.isThemeEnd && launcher.isHaveSecondBtn) {
            setEffectSafely(
                StudyStatusEffect.OpenCards(
                    launcher = CardsLauncher(
                        themeId = launcher.themeId,
                        themeAlias = launcher.themeAlias
                    )
                )
            )
        } else if (launcher.isThemeEnd) {
            setEffectSafely(StudyStatusEffect.OpenThemes)
        } else {
            setEffectSafely(
                StudyStatusEffect.OpenCards(
                    launcher = CardsLauncher(
                        themeId = launcher.themeId,
                        themeAlias = launcher.themeAlias
                    )
                )
            )
        }
    }

    private fun onCloseClicked() {
        setEffectSafely(StudyStatusEffect.OpenThemes)
    }

    /**
     * Sets Content at once, since nothing is loaded. Every field of the copied state is replaced.
     * secondaryButtonText is null when there is no second button; otherwise it is qazyna_19 at
     * theme end and qazyna_26 before it.
     */
    private fun getData() {
        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                themeName = launcher.themeName,
                title = launcher.title,
                subTitle = launcher.message,
                primaryButtonText = when {
                    // The combined check must come before the plain isThemeEnd check, or qazyna_16
                    // would never be chosen.
                    launcher.isThemeEnd && launcher.isHaveSecondBtn -> R.string.qazyna_16
                    launcher.isThemeEnd -> R.string.qazyna_19
                    else -> R.string.qazyna_25
                },
                secondaryButtonText = if (launcher.isHaveSecondBtn)
                    if (launcher.isThemeEnd) R.string.qazyna_19 else R.string.qazyna_26
                else null,
                isThemeEnd = launcher.isThemeEnd
            )
        )
    }
}
