/*
 * Drives a screen whose first state is built from the launcher's screen, extra actions and
 * switcher states. Each UI action is dispatched to a handler, and most handlers forward to the
 * launcher's behavior. The view model itself keeps only banner and switcher state. A banner is
 * requested once, at creation, and the final switcher map is handed to the behavior in onCleared.
 */
package kz.zalvafen.success.impl.presentation.screen.success

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kz.zalvafen.core.domain.util.ext.isNotNull
import kz.zalvafen.core.ui.compose.immutable.immutableMapOf
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.success.api.domain.repository.SuccessRepository
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher
import kz.zalvafen.success.api.presentation.screen.success.model.ExtraActionDvo
import kz.zalvafen.success.api.presentation.screen.success.model.SuccessButtonDvo
import kz.zalvafen.success.impl.presentation.analytics.SuccessAnalytics
import kz.zalvafen.success.impl.presentation.navigation.SuccessNavigator
import kz.zalvafen.success.impl.presentation.screen.details.DetailsLauncher

/**
 * Compared with an extra action's action string to choose in-app details over the behavior.
 */
private const val ACTION_SHOW_BOTTOM_SHEET = "showBottomSheet"

internal class SuccessViewModel(
    private val launcher: SuccessLauncher,
    private val successRepository: SuccessRepository,
    private val successAnalytics: SuccessAnalytics,
    private val successNavigator: SuccessNavigator,
) : DefaultViewModel<SuccessAction, SuccessUiState, SuccessEffect>(
    initialUiState = SuccessUiState(
        screen = launcher.screen,
        extraActions = immutableListOf(launcher.extraActions),
        switcherStates = immutableMapOf(launcher.switcherStates),
    )
) {

    init {
        // A banner is requested only when the flag is set and a page code exists; otherwise
        // isBannerLoading keeps its initial value.
        if (launcher.shouldLoadBanner) {
            launcher.pageCode?.let(::loadBanner)
        }
    }

    override fun action(action: SuccessAction) {
        // Each action goes through its own launchSafe call, so a handler is not awaited before the
        // next action is dispatched.
        viewModelScope.launchSafe {
            when (action) {
                is SuccessAction.OnExtraActionClicked -> onExtraActionClicked(action.action)
                is SuccessAction.OnBannerClicked -> onBannerClicked()
                is SuccessAction.OnPrimaryButtonClicked -> onPrimaryButtonClicked(action.button)
                is SuccessAction.OnSecondaryButtonClicked -> onSecondaryButtonClicked(action.button)
                is SuccessAction.OnBannerCloseClicked -> onBannerCloseClicked()
                is SuccessAction.OnSwitcherChecked -> onSwitcherChecked(action.action, action.isChecked)
                is SuccessAction.OnBackPressed -> onBackPressed()
            }
        }
    }

    override fun onCleared() {
        // Hands over the latest map, so the behavior gets every switcher result recorded while the
        // screen lived.
        launcher.behavior.onCleared(uiState.value.switcherStates)
    }

    private suspend fun onSwitcherChecked(dvo: ExtraActionDvo, isChecked: Boolean) {
        val result = launcher.behavior.onSwitcherChecked(action = dvo, isChecked = isChecked)
        // The map is copied after the suspending call and written back with only this key
        // changed, so another switcher's toggle made during the call is kept.
        val mutableMap = uiState.value.switcherStates.toMutableMap()
        // The stored value is the behavior's result, not isChecked, so the behavior can turn down
        // a toggle, for example by returning false when isChecked is true.
        mutableMap[dvo] = result
        setState(uiState.value.copy(switcherStates = immutableMapOf(mutableMap)))
    }

    private suspend fun onBackPressed() {
        launcher.behavior.onBackPressed()
    }

    /**
     * onFinally resets the loading flag that block sets first; an empty banner list leaves banner
     * null and sends no analytics event.
     */
    private fun loadBanner(pageCode: String): Job = viewModelScope.launchSafe(
        onFinally = { setState(uiState.value.copy(isBannerLoading = false)) },
        block = {
            setState(uiState.value.copy(isBannerLoading = true))
            val banners = successRepository.getBanners(pageCode)
            banners.firstOrNull()?.let { banner ->
                successAnalytics.onBannerLaunched(pageCode = pageCode, offerId = banner.code)
                // Only the first banner of the list is shown.
                setState(uiState.value.copy(banner = banner))
            }
        },
    )

    private fun onBannerCloseClicked() {
        successAnalytics.onBannerCloseIconClicked()
        // With no banner, later banner clicks return early in onBannerClicked.
        setState(uiState.value.copy(banner = null))
    }

    private suspend fun onPrimaryButtonClicked(button: SuccessButtonDvo) {
        launcher.behavior.onPrimaryButtonClicked(button.actionType, button.action)
    }

    private suspend fun onSecondaryButtonClicked(button: SuccessButtonDvo) {
        launcher.behavior.onSecondaryButtonClicked(button.actionType, button.action)
    }

    private suspend fun onExtraActionClicked(dvo: ExtraActionDvo) {
        successAnalytics.onOpenDetailsClicked(pageCode = launcher.pageCode.orEmpty(), actionCode = dvo.code)
        // Details open only when the action matches the constant and a bottom sheet exists; a
        // matching action without a sheet still goes to the behavior.
        if (dvo.action == ACTION_SHOW_BOTTOM_SHEET && launcher.bottomSheet.isNotNull()) {
            launcher.bottomSheet?.let { bottomSheet ->
                successNavigator.openDetails(launcher = DetailsLauncher(bottomSheet))
            }
        } else {
            launcher.behavior.onExtraActionClicked(dvo)
        }
    }

    /**
     * Returns null, skipping analytics and the behavior, when no banner is shown or the launcher
     * has no page code; the when in action discards the result.
     */
    private suspend fun onBannerClicked(): Unit? {
        val banner = uiState.value.banner ?: return null // todo handle
        val pageCode = launcher.pageCode ?: return null // todo handle
        successAnalytics.onBannerClicked(pageCode = pageCode, offerId = banner.code)
        launcher.behavior.onBannerClicked(banner)
        return Unit
    }
}
