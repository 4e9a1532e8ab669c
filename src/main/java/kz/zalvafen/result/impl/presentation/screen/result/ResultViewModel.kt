/*
 * Drives a result screen whose initial state copies the launcher's behavior screen and extra
 * actions, and marks the banner as loading only when the launcher has a page code. When that code
 * exists, the init block fetches a banner for it at creation. User actions come in through action,
 * and most are passed on to launcher.behavior. Banner visibility, switcher check states and
 * snackbar effects stay in this view model, and analytics are reported when the banner is
 * launched, clicked or closed.
 */
package kz.zalvafen.result.impl.presentation.screen.result

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.result.api.domain.repository.ResultRepository
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher
import kz.zalvafen.result.api.presentation.model.ChevronDvo
import kz.zalvafen.result.api.presentation.model.SwitcherDvo
import kz.zalvafen.result.api.presentation.screen.result.ResultScreenSnackbarStatusResult
import kz.zalvafen.result.impl.presentation.analytics.ResultAnalytics

internal class ResultViewModel(
    private val launcher: ResultLauncher,
    private val resultRepository: ResultRepository,
    private val resultAnalytics: ResultAnalytics
) : DefaultViewModel<
        ResultAction,
        ResultUiState,
        @JvmSuppressWildcards ResultEffect>(
    initialUiState = ResultUiState(
        screen = launcher.behavior.screen,
        isBannerLoading = launcher.pageCode != null,
        extraActions = immutableListOf(launcher.behavior.extraActions)
    )
) {

    init {
        launcher.pageCode?.let { pageCode ->
            loadBanner(pageCode)
        }
    }

    /**
     * Each action runs inside a launchSafe coroutine on viewModelScope, which lets the suspend
     * behavior callbacks be awaited here.
     */
    override fun action(action: ResultAction) {
        viewModelScope.launchSafe {
            when (action) {
                is ResultAction.OnBackPressed -> onBackPressed()
                is ResultAction.OnSwitcherChecked -> onSwitcherChecked(action.action)
                is ResultAction.OnChevronClicked -> onChevronClicked(action.chevronDvo)
                is ResultAction.OnBannerClicked -> onBannerClicked()
                is ResultAction.OnBannerCloseClicked -> onBannerCloseClicked()
                is ResultAction.OnPrimaryButtonClicked -> onPrimaryButtonClicked(action.button)
                is ResultAction.OnSecondaryButtonClicked -> onSecondaryButtonClicked(action.button)
                is ResultAction.OnResult -> onActionResult(action.result)
            }
        }
    }

    /**
     * isBannerLoading is cleared in onFinally, so the flag drops whether the fetch returns a
     * banner, returns null or fails; a null result leaves banner unset and sends no launch
     * analytics.
     */
    private fun loadBanner(pageCode: String) = viewModelScope.launchSafe(
        onFinally = { setState(uiState.value.copy(isBannerLoading = false)) }
    ) {
        val banner = resultRepository.getBanner(pageCode)
        if (banner != null) {
            resultAnalytics.onBannerLaunched(pageCode, banner.code)
            setState(uiState.value.copy(banner = banner))
        }
    }

    private fun onBannerCloseClicked() {
        resultAnalytics.onBannerCloseIconClicked()
        setState(uiState.value.copy(banner = null))
    }

    private suspend fun onPrimaryButtonClicked(button: ButtonDvo.MainButton) {
        launcher.behavior.onPrimaryButtonClicked(button.actionType, button.action)
    }

    private suspend fun onSecondaryButtonClicked(button: ButtonDvo.MainButton) {
        launcher.behavior.onSecondaryButtonClicked(button.actionType, button.action)
    }

    private suspend fun onChevronClicked(chevronDvo: ChevronDvo) {
        launcher.behavior.onChevronClicked(chevronDvo)
    }

    private suspend fun onBannerClicked() {
        // Returns without doing anything when no banner is shown or the launcher has no page code,
        // so click analytics are only sent with both codes present.
        val banner = uiState.value.banner ?: return
        val pageCode = launcher.pageCode ?: return
        resultAnalytics.onBannerClicked(pageCode, banner.code)
        launcher.behavior.onBannerClicked(banner)
    }

    private suspend fun onBackPressed() {
        launcher.behavior.onBackPressed()
    }

    /**
     * Runs in its own coroutine and matches by equality, so each element equal to the given
     * switcher gets isChecked from the value the behavior call returns, and every other element is
     * kept as is; with no match the list is rebuilt unchanged.
     */
    private fun onSwitcherChecked(switcherDvo: SwitcherDvo) = viewModelScope.launchSafe {
        val updatedExtraActions = uiState.value.extraActions.map { extraAction ->
            if (extraAction == switcherDvo && extraAction is SwitcherDvo) {
                extraAction.copy(
                    isChecked = launcher.behavior.onSwitcherChecked(switcherDvo)
                )
            } else {
                extraAction
            }
        }
        setState(uiState.value.copy(extraActions = immutableListOf(updatedExtraActions)))
    }

    /**
     * Any result that is not a ResultScreenSnackbarStatusResult, null included, is ignored.
     */
    private fun onActionResult(result: Any?) {
        if (result is ResultScreenSnackbarStatusResult) {
            showSnackBar(result.message, result.snackbarType)
        }
    }

    private fun showSnackBar(message: String, snackbarType: SnackbarType) {
        setEffectSafely(ResultEffect.ShowSnackbar(message, snackbarType))
    }
}
