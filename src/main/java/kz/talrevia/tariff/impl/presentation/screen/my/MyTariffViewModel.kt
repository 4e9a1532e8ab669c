/*
 * Runs the my-tariff screen. Each UI action goes first to every controller delegate and is then
 * handled here for navigation, refresh, analytics and error display. Confirmation results returned
 * from other screens start the reconnect, disconnect, logout and daily pack flows. Each flow runs
 * through launchSafe on Dispatchers.Default, shows the blocking progress dialog and calls a
 * repository, then either emits an effect or re-dispatches OnFetchTariffInfo with the returned
 * title as its message. Failures in those flows all end in handleThrowableOnChangeTariffOrPackage,
 * which hides the dialog and picks a screen or snackbar by exception type.
 */
package kz.talrevia.tariff.impl.presentation.screen.my

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kz.talrevia.account.management.api.domain.exception.ChildAccountRestrictionException
import kz.talrevia.daily.pack.api.domain.model.DailyPackConfirmationAction
import kz.talrevia.daily.pack.api.domain.repository.ExternalDailyPackRepository
import kz.talrevia.daily.pack.api.presentation.analytics.ExternalDailyPackAnalytics
import kz.talrevia.daily.pack.api.presentation.screen.behavior.DailyPackConfirmationResult
import kz.talrevia.service.api.domain.exception.InsufficientFundsForServiceException
import kz.talrevia.service.api.domain.repository.ServiceRepository
import kz.talrevia.signout.api.domain.usecase.CleanDeeplinkUseCase
import kz.talrevia.signout.api.presentation.model.ConfirmSignOutResult
import kz.talrevia.tariff.api.domain.model.MyTariffStatus
import kz.talrevia.tariff.api.presentation.navigation.MyTariffLauncher
import kz.talrevia.tariff.impl.domain.exception.InsufficientFundsForTariffException
import kz.talrevia.tariff.impl.domain.exception.TooManyAttemptsReconnectTariffException
import kz.talrevia.tariff.impl.domain.repository.TariffReconnectionRepository
import kz.talrevia.tariff.impl.presentation.analytics.TariffAnalytics
import kz.talrevia.tariff.impl.presentation.screen.behavior.success.page.TariffSuccessPageBehavior
import kz.talrevia.tariff.impl.presentation.screen.insufficient.funds.SuccessfulConfirmationReplenishBalance
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegate
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegateHost
import kz.talrevia.tariff.impl.presentation.screen.my.model.ResourcesUiModel
import kz.talrevia.tariff.impl.presentation.screen.service.disconnection.SuccessfulConfirmationDisconnectService
import kz.talrevia.tariff.impl.presentation.screen.service.reconnection.SuccessfulConfirmationReconnectService
import kz.talrevia.tariff.impl.presentation.screen.tariff.changing.notice.ContinueChooseTariffResult
import kz.talrevia.tariff.impl.presentation.screen.tariff.reconnection.SuccessfulConfirmationReconnectTariff
import kz.zalvafen.core.domain.usecase.CompositeLogoutUseCase
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.getErrorResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.core.ui.web.view.WebViewProvider
import kz.zalvafen.notifications.pushes.domain.handler.FirebaseTokenHandler
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher
import kz.zalvafen.success.api.presentation.screen.success.mapper.ExtraActionDvoMapper
import kz.zalvafen.success.api.presentation.screen.success.mapper.ScreenDvoMapper

/**
 * The screen state is a single MyTariffUiState, read through uiState.value and replaced with copy,
 * so each update keeps the fields it does not name. The delegate list is supplied from outside,
 * and its order sets the order in which delegates see init and actions.
 */
internal class MyTariffViewModel(
    override val launcher: MyTariffLauncher,
    private val tariffReconnectionRepository: TariffReconnectionRepository,
    private val serviceRepository: ServiceRepository,
    private val compositeLogoutUseCase: CompositeLogoutUseCase,
    private val cleanDeeplinkUseCase: CleanDeeplinkUseCase,
    private val firebaseTokenHandler: FirebaseTokenHandler,
    private val tariffAnalytics: TariffAnalytics,
    private val webViewProvider: WebViewProvider,
    internal val dailyPackRepository: ExternalDailyPackRepository,
    internal val externalDailyPackAnalytics: ExternalDailyPackAnalytics,
    private val extraActionDvoMapper: ExtraActionDvoMapper,
    private val screenDvoMapper: ScreenDvoMapper,
    private val myTariffControllerDelegates: List<MyTariffControllerDelegate>,
) : ReplyViewModel<MyTariffAction, MyTariffUiState, MyTariffEffect>(MyTariffUiState()),
    MyTariffControllerDelegateHost {

    init {
        // Delegates are initialised in list order during construction, before any action can reach
        // them.
        myTariffControllerDelegates.forEach { delegate -> with(delegate) { initDelegate() } }
    }

    /**
     * Hands viewModelScope to the host contract, so coroutines started through the host are
     * cancelled when the view model is cleared.
     */
    override val coroutineScope: CoroutineScope
        get() = viewModelScope

    override fun action(action: MyTariffAction) {
        // Every action reaches all delegates before the when below, so an action can be handled
        // both by a delegate and here. Actions with no branch below, such as OnFetchTariffInfo,
        // hit else and are handled only by the delegates.
        myTariffControllerDelegates.forEach { delegate ->
            with(delegate) { actionDelegate(action) }
        }
        when (action) {
            MyTariffAction.OnBackClick -> {
                openPreviousScreen()
            }
            MyTariffAction.OnRefreshPage -> {
                // Re-enters action, so delegates see OnRefreshPage first and then
                // OnFetchTariffInfo with refreshing = true.
                action(MyTariffAction.OnFetchTariffInfo(refreshing = true))
            }
            MyTariffAction.OnRefreshPageAfterError -> {
                handleRefreshPageAfterError()
            }
            is MyTariffAction.OnInterceptionNavigationResult -> {
                interceptNavigationResult(action.result)
            }
            is MyTariffAction.OnSuccessfulConfirmationReplenishBalance -> {
                openReplenishBalanceScreen()
            }
            is MyTariffAction.OnAdditionalResourcesBlockClick -> {
                handleChangeAdditionalResourceBlockState(
                    block = action.block,
                    isCollapsed = action.isCollapsed
                )
            }
            is MyTariffAction.ShowErrorMessage -> {
                showErrorMessage(action)
            }
            is MyTariffAction.HandleThrowableOnChangeTariffOrPackage -> {
                // The handler is a suspend function, so it needs a coroutine even though the
                // throwable is already known.
                viewModelScope.launchSafe {
                    handleThrowableOnChangeTariffOrPackage(action.throwable)
                }
            }
            else -> Unit
        }
    }

    private fun showErrorMessage(message: MyTariffAction.ShowErrorMessage) {
        viewModelScope.launchSafe {
            showErrorMessage(message.throwable)
        }
    }

    private fun interceptNavigationResult(navigationResult: Any) {
        viewModelScope.launchSafe {
            // Results of any other type match no branch and are ignored.
            when (navigationResult) {
                is SuccessfulConfirmationReconnectTariff -> reconnectTariff()
                is SuccessfulConfirmationReconnectService -> reconnectService(navigationResult.serviceId)
                is SuccessfulConfirmationDisconnectService -> disconnectService(navigationResult.serviceId)
                is SuccessfulConfirmationReplenishBalance -> openReplenishBalanceScreen()
                is ConfirmSignOutResult -> logOut()
                is ContinueChooseTariffResult -> setEffectSafely(MyTariffEffect.OpenTariffListScreen)
                is DailyPackConfirmationResult -> reconnectDailyPackIfNeed(confirmationAction = navigationResult.action)
            }
        }
    }

    private fun openPreviousScreen() {
        setEffectSafely(MyTariffEffect.OpenPreviousScreen)
    }

    private suspend fun showErrorMessage(throwable: Throwable) {
        showStateMessage(throwable.getErrorResourceText(), SnackbarType.Error)
    }

    internal fun reconnectTariff() {
        // On failure the tariff id is read from the state at that moment; with no selected page or
        // card it is reported as an empty string. The error is then passed to the shared throwable
        // handler.
        viewModelScope.launchSafe(context = Dispatchers.Default, onError = { error ->
            val tariffId = uiState.value.selectedPage?.tariffCard?.tariffId
            tariffAnalytics.onFailedConfirmReconnection(tariffId.orEmpty(), error)
            handleThrowableOnChangeTariffOrPackage(error)
        }) {
            // The dialog is shown before the network call so the user cannot start another
            // operation meanwhile.
            setState(uiState.value.copy(isBlockingProgressDialogVisible = true))
            val page = tariffReconnectionRepository.reconnect()
            val tariffId = uiState.value.selectedPage?.tariffCard?.tariffId
            tariffAnalytics.onSuccessfulConfirmReconnection(tariffId.orEmpty())
            // The success page is built only from the reconnect response: the screen and each
            // extra action are mapped to display objects, and the page code is passed through
            // unchanged.
            val successLauncher = SuccessLauncher(
                behavior = TariffSuccessPageBehavior(),
                pageCode = page.pageCode,
                screen = screenDvoMapper.map(page.screen),
                extraActions = page.extraActions.map { extraActionDvoMapper.map(it) }
            )
            setEffect(MyTariffEffect.OpenSuccessPage(successLauncher))
        }
    }

    internal fun reconnectService(serviceId: String) {
        // The service id is used directly as the analytics identifier on both success and failure.
        viewModelScope.launchSafe(context = Dispatchers.Default, onError = { error ->
            tariffAnalytics.onFailedConfirmReconnection(serviceId, error)
            handleThrowableOnChangeTariffOrPackage(error)
        }) {
            setState(uiState.value.copy(isBlockingProgressDialogVisible = true))
            val connection = serviceRepository.reconnectService(serviceId)
            tariffAnalytics.onSuccessfulConfirmReconnection(serviceId)
            // The title returned by the repository becomes the message of a non-refreshing fetch,
            // which the delegates receive.
            action(MyTariffAction.OnFetchTariffInfo(
                refreshing = false,
                message = connection.title
            ))
        }
    }

    internal fun disconnectService(serviceId: String) {
        viewModelScope.launchSafe(context = Dispatchers.Default, onError = { error ->
            tariffAnalytics.onFailedConfirmDisconnection(serviceId, error)
            handleThrowableOnChangeTariffOrPackage(error)
        }) {
            setState(uiState.value.copy(isBlockingProgressDialogVisible = true))
            // Mirrors reconnectService, but calls unplugService and reports disconnection
            // analytics.
            val connection = serviceRepository.unplugService(serviceId)
            tariffAnalytics.onSuccessfulConfirmDisconnection(serviceId)
            action(MyTariffAction.OnFetchTariffInfo(
                refreshing = false,
                message = connection.title
            ))
        }
    }

    private suspend fun showStateMessage(text: ResourceText, type: SnackbarType) {
        // Only error snackbars are tracked in analytics, and the event is sent before the snackbar
        // effect.
        if (type == SnackbarType.Error) {
            tariffAnalytics.onShowErrorSnackbar()
        }
        setEffect(MyTariffEffect.ShowSnackbar(text, type))
    }

    internal fun openReplenishBalanceScreen() {
        val status = uiState.value.selectedPage?.tariffCard?.status
        // A null page or card gives a null status, which never matches, so the analytics event
        // fires only for an active daily pack.
        if (status == MyTariffStatus.DAILY_PACK_ACTIVE) {
            externalDailyPackAnalytics.onReplenishConfirmationButtonClick()
        }
        setEffectSafely(MyTariffEffect.OpenReplenishBalanceScreen)
    }

    internal fun logOut() {
        // onFinally hides the dialog whether logout succeeds or fails.
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
            onFinally = { setState(uiState.value.copy(isBlockingProgressDialogVisible = false)) },
        ) {
            // The steps run in order. If one throws, the later steps are skipped and the auth
            // screen is not opened. For example, a failed unregisterDevice leaves the session and
            // cookies untouched.
            setState(uiState.value.copy(isBlockingProgressDialogVisible = true))
            firebaseTokenHandler.unregisterDevice()
            compositeLogoutUseCase()
            cleanDeeplinkUseCase()
            webViewProvider.cleanCookies()
            setEffect(MyTariffEffect.OpenAuthScreen)
        }
    }

    private suspend fun handleThrowableOnChangeTariffOrPackage(throwable: Throwable) {
        // The dialog is always hidden first, since every failing flow showed it before its call.
        setState(uiState.value.copy(isBlockingProgressDialogVisible = false))
        when (throwable) {
            is InsufficientFundsForTariffException -> {
                // Tariff and service fund errors carry the same title, subtitle and button fields
                // and open the same screen.
                setEffectSafely(
                    MyTariffEffect.OpenInsufficientFundsScreen(
                        title = throwable.title,
                        description = throwable.subtitle,
                        primaryButtonText = throwable.button
                    )
                )
            }
            is InsufficientFundsForServiceException -> {
                setEffectSafely(
                    MyTariffEffect.OpenInsufficientFundsScreen(
                        title = throwable.title,
                        description = throwable.subtitle,
                        primaryButtonText = throwable.button
                    )
                )
            }
            is TooManyAttemptsReconnectTariffException -> {
                // This case shows the exception's own message, or an empty string when it is null,
                // instead of the generic error text.
                showStateMessage(
                    text = ResourceText.String(throwable.message.orEmpty()),
                    type = SnackbarType.Error)
            }
            is ChildAccountRestrictionException -> {
                setEffectSafely(MyTariffEffect.OpenChildAccountRestrictionScreen)
            }
            else -> {
                showStateMessage(
                    text = throwable.getErrorResourceText(),
                    type = SnackbarType.Error)
            }
        }
    }

    private fun handleRefreshPageAfterError() {
        tariffAnalytics.onRefreshButtonClick()
        // Unlike pull-to-refresh, this fetch uses refreshing = false.
        action(MyTariffAction.OnFetchTariffInfo(refreshing = false))
    }

    private fun handleChangeAdditionalResourceBlockState(
        block: ResourcesUiModel.AdditionalResourcesBlock,
        isCollapsed: Boolean
    ) {
        // The ids are joined with the default separator ", ", so ids a and b give "a, b". The
        // string is built on collapse too but only sent on expand.
        val additionalResourcesNames = block.resources.joinToString { it.id }
        if (isCollapsed) {
            tariffAnalytics.onCloseSpecialResources()
        } else {
            tariffAnalytics.onOpenSpecialResources(additionalResourcesNames)
        }
    }

    internal fun reconnectDailyPackIfNeed(confirmationAction: DailyPackConfirmationAction) {
        viewModelScope.launchSafe(context = Dispatchers.Default, onError = { error ->
            val tariffId = uiState.value.selectedPage?.tariffCard?.tariffId
            externalDailyPackAnalytics.onReconnectConfirmationFailed(tariffId.orEmpty())
            handleThrowableOnChangeTariffOrPackage(error)
        }) {
            // Only RECONNECT_PACK_ACCEPT does any work. Any other action finishes without changing
            // the state or calling the repository.
            if (confirmationAction == DailyPackConfirmationAction.RECONNECT_PACK_ACCEPT) {
                setState(uiState.value.copy(isBlockingProgressDialogVisible = true))
                // The repository returns the title directly, and it is forwarded as the fetch
                // message, as in the service flows.
                val title = dailyPackRepository.reconnectDailyPack()
                val tariffId = uiState.value.selectedPage?.tariffCard?.tariffId
                externalDailyPackAnalytics.onReconnectConfirmationSuccessful(tariffId.orEmpty())
                action(MyTariffAction.OnFetchTariffInfo(
                    refreshing = false,
                    message = title
                ))
            }
        }
    }
}
