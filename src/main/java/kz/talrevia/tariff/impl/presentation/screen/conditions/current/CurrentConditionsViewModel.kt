/*
 * Drives the screen that shows the conditions of the subscriber's current tariff, or of a roaming
 * service. Data is loaded on creation and on refresh, and the launcher status picks which
 * repository is used. The result is mapped into one CurrentConditionsUiState, which moves from
 * Loading to Content or Error. User actions arrive through action(); each one sends an analytics
 * event and then a one-shot navigation effect, or leaves things unchanged. uiState, setState and
 * the effects all belong to the delegated screen controller.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.current

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kz.talrevia.daily.pack.api.presentation.analytics.ExternalDailyPackAnalytics
import kz.talrevia.service.api.domain.repository.ServiceConditionsRepository
import kz.talrevia.tariff.api.presentation.screen.conditions.current.CurrentConditionsLauncher
import kz.talrevia.tariff.impl.domain.model.TariffConditions
import kz.talrevia.tariff.impl.domain.model.TariffConditions.Option.Action.SHOW_DAILY_PACK
import kz.talrevia.tariff.impl.domain.model.TariffConditions.Option.Action.UNKNOWN
import kz.talrevia.tariff.impl.domain.repository.TariffConditionsRepository
import kz.talrevia.tariff.impl.presentation.analytics.TariffAnalytics
import kz.talrevia.tariff.impl.presentation.ext.isRoamingStatus
import kz.talrevia.tariff.impl.presentation.screen.conditions.current.CurrentConditionsAction.OnAdditionalOptionItemClick
import kz.talrevia.tariff.impl.presentation.screen.conditions.current.CurrentConditionsAction.OnBackClick
import kz.talrevia.tariff.impl.presentation.screen.conditions.current.CurrentConditionsAction.OnBottomBarButtonClick
import kz.talrevia.tariff.impl.presentation.screen.conditions.current.CurrentConditionsAction.OnConditionClick
import kz.talrevia.tariff.impl.presentation.screen.conditions.current.CurrentConditionsAction.OnInterceptionNavigationResult
import kz.talrevia.tariff.impl.presentation.screen.conditions.current.CurrentConditionsAction.OnRefreshPage
import kz.talrevia.tariff.impl.presentation.screen.conditions.current.CurrentConditionsEffect.OpenBrowserScreen
import kz.talrevia.tariff.impl.presentation.screen.conditions.current.CurrentConditionsEffect.OpenPreviousScreen
import kz.talrevia.tariff.impl.presentation.screen.conditions.current.CurrentConditionsEffect.OpenTariffChangingConfirmationScreen
import kz.talrevia.tariff.impl.presentation.screen.conditions.current.CurrentConditionsEffect.OpenTariffListScreen
import kz.talrevia.tariff.impl.presentation.screen.conditions.mapper.ServiceConditionsButtonsMapper
import kz.talrevia.tariff.impl.presentation.screen.conditions.mapper.ServiceConditionsResourcesMapper
import kz.talrevia.tariff.impl.presentation.screen.conditions.mapper.TariffConditionsButtonsMapper
import kz.talrevia.tariff.impl.presentation.screen.conditions.mapper.TariffConditionsResourcesMapper
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.CurrentConditionsBottomBarDvo
import kz.talrevia.tariff.impl.presentation.screen.tariff.changing.notice.ContinueChooseTariffResult
import kz.talrevia.tariff.impl.presentation.screen.tariff.changing.notice.TariffChangingNoticeBottomSheetBehavior
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely

/**
 * State and effects come from DefaultScreenController, which is created with a default
 * CurrentConditionsUiState. setState, setEffect and uiState below therefore all act on that one
 * shared controller.
 */
internal class CurrentConditionsViewModel(
    private val launcher: CurrentConditionsLauncher,
    private val tariffConditionsRepository: TariffConditionsRepository,
    private val tariffConditionsResourcesMapper: TariffConditionsResourcesMapper,
    private val tariffConditionsButtonsMapper: TariffConditionsButtonsMapper,
    private val serviceConditionsRepository: ServiceConditionsRepository,
    private val serviceConditionsResourcesMapper: ServiceConditionsResourcesMapper,
    private val serviceConditionsButtonsMapper: ServiceConditionsButtonsMapper,
    private val tariffAnalytics: TariffAnalytics,
    private val externalDailyPackAnalytics: ExternalDailyPackAnalytics,
) : ViewModel(),
    ScreenController<CurrentConditionsAction, CurrentConditionsUiState, CurrentConditionsEffect>
        by DefaultScreenController(CurrentConditionsUiState()) {
    /**
     * Loading starts once, when the ViewModel is built, so the screen needs no separate "load"
     * action before it shows anything.
     */
    init {
        loadPage()
    }

    /**
     * Routes every screen action to its handler. OnBackClick and OnRefreshPage are matched by
     * identity and the other actions by type, so their payloads can be unpacked.
     */
    override fun action(action: CurrentConditionsAction) {
        when (action) {
            OnBackClick -> openPreviousScreen()
            // A refresh runs the same path as the first load. The Loading set inside loadPage() is
            // what shows progress again.
            OnRefreshPage -> loadPage()
            is OnBottomBarButtonClick -> openScreenByActionOnButton(action.button)
            is OnAdditionalOptionItemClick -> openScreenByActionOnOption(action.option)
            is OnInterceptionNavigationResult -> interceptNavigationResult(action.result)
            is OnConditionClick -> openConditionScreen(action.condition)
        }
    }

    private fun openPreviousScreen() {
        setEffectSafely(OpenPreviousScreen)
    }

    private fun loadPage() {
        // Loading is set before the branch. Because copy() is used, the title, blocks and other
        // earlier content stay in the state while the new request runs.
        setState(uiState.value.copy(lceState = LCEState.Loading))
        // A roaming status loads service conditions and any other status loads tariff conditions.
        // Both requests pass launcher.status.name along with launcher.id.
        if (launcher.status.isRoamingStatus) {
            loadServiceConditions()
        } else {
            loadTariffConditions()
        }
    }

    private fun loadTariffConditions() {
        // Runs off the main thread on Dispatchers.Default. On failure, onError keeps all other
        // fields and sets only lceState to Error, holding the exception.
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
            onError = { e ->
                setState(uiState.value.copy(lceState = LCEState.Error(e)))
            }
        ) {
            val conditions = tariffConditionsRepository
                .getCurrentTariffConditions(launcher.id, launcher.status.name)
            // The state is read after the suspending repository call returns, so the copy builds
            // on whatever the state is at that moment rather than on a snapshot taken before the
            // request.
            val currentState = uiState.value
            setState(
                currentState.copy(
                    lceState = LCEState.Content,
                    title = conditions.tariffInfo.title,
                    subtitle = conditions.tariffInfo.subtitle,
                    fee = conditions.tariffInfo.fee,
                    priceOptionImage = conditions.tariffInfo.priceOption?.icon,
                    priceOptionText = conditions.tariffInfo.priceOption?.text,
                    condition = conditions.condition,
                    resourceBlocks = tariffConditionsResourcesMapper.map(
                        conditions.resourceBlocks,
                    ),
                    options = immutableListOf(conditions.options),
                    bottomBar = tariffConditionsButtonsMapper.map(conditions.buttons),
                )
            )
        }
    }

    private fun loadServiceConditions() {
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
            onError = { e ->
                setState(uiState.value.copy(lceState = LCEState.Error(e)))
            }
        ) {
            val conditions = serviceConditionsRepository
                .getServiceConditionsByIdAndStatus(launcher.id, launcher.status.name)
            // Price option fields are cleared to null on purpose. condition and options are not
            // set here, so they keep their defaults, or the values from an earlier load.
            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    title = conditions.serviceInfo.title,
                    subtitle = conditions.serviceInfo.subtitle,
                    fee = conditions.serviceInfo.fee,
                    priceOptionImage = null,
                    priceOptionText = null,
                    resourceBlocks = serviceConditionsResourcesMapper.map(
                        conditions.resourceBlocks,
                    ),
                    bottomBar = serviceConditionsButtonsMapper.map(conditions.buttons),
                )
            )
        }
    }

    /**
     * Buttons are told apart by their action string, and a string not listed does nothing. The
     * work runs in a coroutine because the roaming handlers are suspend functions.
     */
    private fun openScreenByActionOnButton(button: CurrentConditionsBottomBarDvo.Button) {
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
        ) {
            when (button.action) {
                "CHANGE_TARIFF" -> chooseScreenWhenChangeTariffAction(button)
                "CHANGE_SERVICE" -> openRoamingScreenWhenChangeService()
                "CONNECT_SERVICE" -> openRoamingScreenWhenConnectService()
            }
        }
    }

    /**
     * Reports the "change service" event and then opens the roaming main screen through the
     * suspending setEffect.
     */
    private suspend fun openRoamingScreenWhenChangeService() {
        tariffAnalytics.onChangeServiceButtonInConditionsScreen(launcher.id)
        setEffect(CurrentConditionsEffect.OpenRoamingMainScreen)
    }

    /**
     * Same target screen as the change branch, but it reports the "connect service" event instead.
     */
    private suspend fun openRoamingScreenWhenConnectService() {
        tariffAnalytics.onConnectServiceButtonInConditionsScreen(launcher.id)
        setEffect(CurrentConditionsEffect.OpenRoamingMainScreen)
    }

    /**
     * The analytics event is sent first, in both branches. If the button has no
     * confirmationBottomSheet, the tariff list opens at once. Otherwise a notice sheet is built
     * whose two labels are picked by action: the button marked CHANGE_TARIFF_ACCEPT gives the
     * primary label and CHANGE_TARIFF_CANCEL gives the secondary one. If, say, only the accept
     * button exists, the secondary label is left empty. The key is the simple name of
     * CurrentConditionsFragment; the sheet's answer comes back through
     * OnInterceptionNavigationResult.
     */
    private fun chooseScreenWhenChangeTariffAction(button: CurrentConditionsBottomBarDvo.Button) {
        tariffAnalytics.onChangeTariffButtonInConditionsScreen(launcher.id)
        val bottomSheet = button.confirmationBottomSheet
        if (bottomSheet == null) {
            setEffectSafely(OpenTariffListScreen)
        } else {
            val behavior = TariffChangingNoticeBottomSheetBehavior(
                imageUrl = bottomSheet.icon,
                titleText = bottomSheet.title,
                descriptionText = bottomSheet.subtitle,
                primaryButtonLabel = bottomSheet.buttons.firstOrNull { button ->
                    button.action == "CHANGE_TARIFF_ACCEPT"
                }?.title.orEmpty(),
                secondaryButtonLabel = bottomSheet.buttons.firstOrNull { button ->
                    button.action == "CHANGE_TARIFF_CANCEL"
                }?.title.orEmpty(),
                navigationFragmentKey = CurrentConditionsFragment::class.java.simpleName,
            )
            // This local launcher shadows the class property of the same name only within this
            // branch. The analytics call above still used the class property's id.
            val launcher = BottomSheetLauncher(behavior)
            setEffectSafely(
                OpenTariffChangingConfirmationScreen(launcher)
            )
        }
    }

    /**
     * Only a ContinueChooseTariffResult moves on to the tariff list. Any other result, null
     * included, is ignored, so closing the sheet another way keeps the user on this screen.
     */
    private fun interceptNavigationResult(navigationResult: Any?) {
        if (navigationResult is ContinueChooseTariffResult) {
            setEffectSafely(OpenTariffListScreen)
        }
    }

    /**
     * Options with action UNKNOWN do nothing when tapped.
     */
    private fun openScreenByActionOnOption(option: TariffConditions.Option) {
        when (option.action) {
            SHOW_DAILY_PACK -> openDailyPackScreen()
            UNKNOWN -> Unit
        }
    }

    /**
     * The analytics event is sent before the effect that opens the daily pack screen.
     */
    private fun openDailyPackScreen() {
        externalDailyPackAnalytics.onDailyPackageAdditionalOptionClick()
        setEffectSafely(CurrentConditionsEffect.OpenDailyPackScreen)
    }

    /**
     * Opens the condition's link in the browser screen, with the condition's own text as the page
     * title.
     */
    private fun openConditionScreen(condition: TariffConditions.Condition) {
        tariffAnalytics.onConditionClick()
        setEffectSafely(
            OpenBrowserScreen(
                BrowserLauncher(
                    title = condition.text,
                    url = condition.url,
                )
            )
        )
    }
}
