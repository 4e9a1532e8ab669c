/*
 * ViewModel for a service info screen that loads page content from the repository as soon as it is
 * created, maps it into UI state and turns user actions into state changes or one-off effects.
 * State and effects go through the delegated DefaultScreenController. Tapping the activation
 * button logs analytics and emits an authorization effect. The screen then sends the result back
 * as an action. On success the linked status is saved, the content is fetched again with the
 * "connected" account state, and a success snackbar follows.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.service.info

import kz.zalvafen.core.ui.compose.list.immutableListOf

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.auth.api.domain.model.YandexAuthServiceResult
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.ecosystemsub.impl.domain.model.YandexConnection
import kz.zalvafen.ecosystemsub.impl.domain.repository.EcosystemSubRepository
import kz.zalvafen.ecosystemsub.impl.presentation.analytics.EcosystemSubAnalytics
import kz.zalvafen.ecosystemsub.impl.presentation.mapper.ButtonDvoMapper
import kz.zalvafen.ecosystemsub.impl.presentation.mapper.ServiceInfoSectionDvoMapper
import kz.zalvafen.ecosystemsub.impl.presentation.model.ButtonDvo

/**
 * The launcher supplies the page content code, the connection state and the initial account state
 * used by every fetch.
 */
internal class SubServiceInfoViewModel(
    private val launcher: SubServiceInfoLauncher,
    private val ecosystemSubRepository: EcosystemSubRepository,
    private val serviceInfoSectionDvoMapper: ServiceInfoSectionDvoMapper,
    private val buttonDvoMapper: ButtonDvoMapper,
    private val ecosystemSubAnalytics: EcosystemSubAnalytics,
) : ViewModel(), ScreenController<SubServiceInfoAction, SubServiceInfoUiState, SubServiceInfoEffect> by DefaultScreenController(initialState = SubServiceInfoUiState()) {

    /**
     * Loading starts on creation, so the initial state is replaced by Loading before the screen
     * can send any action.
     */
    init {
        loadData()
    }

    override fun action(action: SubServiceInfoAction) {
        when (action) {
            is SubServiceInfoAction.OnCloseScreen -> setEffectSafely(SubServiceInfoEffect.CloseScreen)
            is SubServiceInfoAction.OnRefreshSubServiceInfoInfoPulled -> refreshServiceInfo()
            is SubServiceInfoAction.OnReloadClicked -> loadData()
            is SubServiceInfoAction.OnReceiveYandexAuthResult -> {
                handleYandexAuthResult(result = action.result)
            }
            is SubServiceInfoAction.OnButtonClicked -> onButtonClicked(button = action.button)
        }
    }

    /**
     * Full-screen load used at start and on retry. It always reads the account state from the
     * launcher, so a retry after activation goes back to the launch-time value. Any failure
     * replaces the screen with an Error state.
     */
    private fun loadData() = viewModelScope.launchSafe(
        onError = {
            setState(uiState.value.copy(lceState = LCEState.Error(it)))
        },
    ) {
        setState(uiState.value.copy(lceState = LCEState.Loading))
        val accountState = launcher.yandexAccountState
        fetchServiceInfo(accountState = accountState)
    }

    /**
     * Pull-to-refresh keeps the current content visible and reuses the account state stored in the
     * UI state. After activation that is "connected", not the launcher value.
     */
    private fun refreshServiceInfo() = viewModelScope.launchSafe(
        onError = {
            setState(uiState.value.copy(lceState = LCEState.Error(it)))
        },
    ) {
        setState(uiState.value.copy(isRefreshing = true))
        val accountState = uiState.value.yandexAccountState
        fetchServiceInfo(accountState = accountState)
    }

    /**
     * This is the only place that sets Content. It clears both the refreshing and the
     * button-loading flags, and it stores accountState so later refreshes send the same value.
     */
    private suspend fun fetchServiceInfo(accountState: String) {
        val serviceInfo = ecosystemSubRepository.getServiceInfo(
            pageCode = launcher.contentCode,
            connectionState = launcher.connectionState,
            yandexAccountState = accountState,
        )
        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                isRefreshing = false,
                isButtonLoading = false,
                yandexAccountState = accountState,
                title = serviceInfo.title,
                subtitle = serviceInfo.subtitle,
                bannerUrl = serviceInfo.imgUrl,
                sections = serviceInfoSectionDvoMapper.map(serviceInfo.sections),
                buttons = buttonDvoMapper.map(immutableListOf(serviceInfo.buttons)),
            ),
        )
    }

    private fun onButtonClicked(button: ButtonDvo) {
        // Clicks are ignored while a post-activation reload is running.
        if (uiState.value.isButtonLoading) return
        when {
            // The action type is checked first, so a button with type "deeplink" opens its link
            // even if its action is the activation string. Buttons matching neither branch do
            // nothing.
            button.actionType == DEEPLINK_BUTTON_ACTION_TYPE -> setEffectSafely(
                SubServiceInfoEffect.OpenDeeplink(link = button.action),
            )
            button.action == YANDEX_BUTTON_ACTION -> activateYandex()
        }
    }

    private fun activateYandex() {
        ecosystemSubAnalytics.activateYandexClicked()
        setEffectSafely(SubServiceInfoEffect.AuthorizeYandexAccount)
    }

    private fun handleYandexAuthResult(result: YandexAuthServiceResult) {
        // Any result other than Success is dropped without changing state.
        if (result is YandexAuthServiceResult.Success) {
            yandexSuccessfullyActivated()
        }
    }

    private fun reloadService() {
        // Runs in its own coroutine. The snackbar is emitted only after the fetch succeeds; a
        // failure shows the error state instead.
        viewModelScope.launchSafe(
            onError = {
                setState(uiState.value.copy(lceState = LCEState.Error(it)))
            },
        ) {
            setState(uiState.value.copy(isButtonLoading = true))
            fetchServiceInfo(accountState = "connected")
            setEffectSafely(SubServiceInfoEffect.ShowSuccessSnackbarWithResult)
        }
    }

    /**
     * No error handler is given here, so a failure in the two repository writes skips the reload.
     */
    private fun yandexSuccessfullyActivated() = viewModelScope.launchSafe {
        ecosystemSubAnalytics.yandexPlusActivated()
        ecosystemSubRepository.setYandexConnectionStatus(status = YandexConnection.Status.LINKED)
        ecosystemSubRepository.setYandexLinked(isLinked = true)
        reloadService()
    }
}

/**
 * Compared against ButtonDvo.actionType.
 */
private const val DEEPLINK_BUTTON_ACTION_TYPE = "deeplink"

/**
 * Compared against ButtonDvo.action.
 */
private const val YANDEX_BUTTON_ACTION = "activateYandex"
