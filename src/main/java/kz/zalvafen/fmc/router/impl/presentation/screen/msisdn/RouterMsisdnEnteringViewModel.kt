/*
 * Drives the screen where a user enters a phone number to add a router. Page texts, the input
 * length limit and the primary button are loaded from the entrance repository at creation and
 * again on refresh. User actions reach action(), which sends them to handlers that either copy the
 * UI state through setState or emit one-off effects such as snackbars and navigation. The primary
 * click validates the number, asks the login repository for the client status, and then opens the
 * Wi-Fi key screen or sends an OTP and opens the OTP screen.
 */
package kz.zalvafen.fmc.router.impl.presentation.screen.msisdn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kz.zalvafen.auth.api.domain.repository.LoginRepository
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.getErrorResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.fmc.router.api.presentation.screen.msisdn.RouterMsisdnEnteringLauncher
import kz.zalvafen.fmc.router.impl.R
import kz.zalvafen.fmc.router.impl.domain.model.EntranceButton
import kz.zalvafen.fmc.router.impl.domain.repository.EntranceRepository
import kz.zalvafen.fmc.router.impl.presentation.analytics.RouterAnalytics
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior

/**
 * ViewModel для экрана ввода номера моб.приложения
 * Данные для экрана берутся с сервера
 *
 * @param routerMsisdnOtpBehavior behavior для отправки OTP на введенный номер
 * @param entranceRepository репозиторий для получения данных экрана и кнопок с сервера
 * @param loginRepository репозиторий для api login
 */
public class RouterMsisdnEnteringViewModel(
    private val launcher: RouterMsisdnEnteringLauncher,
    private val entranceRepository: EntranceRepository,
    private val routerAnalytics: RouterAnalytics,
    private val loginRepository: LoginRepository? = null,
    private val routerMsisdnOtpBehavior: OtpBehavior,
) : ViewModel(), ScreenController<
    RouterMsisdnEnteringAction,
    RouterMsisdnEnteringUiState,
    RouterMsisdnEnteringEffect,
    > by DefaultScreenController(RouterMsisdnEnteringUiState()) {

    /** Ограничение количества введенных символов полученное с сервера */
    private val maxCharCount = MutableStateFlow(0)

    /**
     * Loading starts when the ViewModel is created, so the screen begins in the Loading state
     * without any action from the UI.
     */
    init {
        getEntranceInfo()
    }

    /**
     * Метод для обработки действий пользователя
     *
     * @param action действие пользователя
     */
    public override fun action(action: RouterMsisdnEnteringAction) {
        when (action) {
            is RouterMsisdnEnteringAction.OnMsisdnChange -> onMsisdnChange(action.value)
            is RouterMsisdnEnteringAction.OnPrimaryClick -> onPrimaryButtonClick(action.action)
            is RouterMsisdnEnteringAction.OnBackClick -> openPreviousScreen()
            is RouterMsisdnEnteringAction.OnRefreshPage -> getEntranceInfo()
        }
    }

    /** Получение данных экрана с сервера */
    private fun getEntranceInfo() {
        // A failed request becomes LCEState.Error on the state; a retry arrives as OnRefreshPage,
        // which calls this method again.
        viewModelScope.launchSafe(
            onError = { throwable ->
                setState(uiState.value.copy(lceState = LCEState.Error(throwable)))
            },
        ) {
            setState(uiState.value.copy(lceState = LCEState.Loading))
            val info = entranceRepository.getEntrancePageInfo(
                type = "ADD_ROUTER",
                mbbModel = null,
            )
            // The limit is stored before the content state is published, so edits made after the
            // fields appear are already cut to the server value.
            maxCharCount.value = info.maxSymbol
            // If no button has type PRIMARY, primaryButton becomes null.
            setState(
                uiState.value.copy(
                    title = info.pageName,
                    label = info.placeholderText,
                    description = info.description,
                    primaryButton = info.buttons.firstOrNull { it.type == EntranceButton.Type.PRIMARY },
                    lceState = LCEState.Content,
                ),
            )
        }
    }

    /**
     * Метод для изменения состояния номера телефона в поле ввода
     *
     * @param value номер телефона для изменения состояния
     */
    private fun onMsisdnChange(value: String) {
        // Input is truncated, not rejected: with a limit of 10, a 12-character input keeps its
        // first 10. Until the page info arrives the limit is 0, so every typed value becomes
        // empty.
        setState(uiState.value.copy(msisdnValue = value.take(maxCharCount.value)))
    }

    /**
     * Метод для обработки нажатия на кнопку перехода дальше
     *
     * @param action действие кнопки; при Action.CONTINUE и валидном номере запрашивается статус клиента (gotoLoginPage - переход на экран ввода OTP, gotoLoginWiFi - переход на экран ввода пароля роутера)
     */
    private fun onPrimaryButtonClick(action: EntranceButton.Action) {
        // Any exception, including one from the status request or from sending the OTP, clears the
        // button spinner and is shown as a snackbar.
        viewModelScope.launchSafe(
            onError = { throwable ->
                setState(uiState.value.copy(isLoadingPrimaryButton = false))
                showErrorMessage(throwable.getErrorResourceText())
            },
        ) {
            routerAnalytics.onContinueClick()
            // Checks run in a fixed order and stop at the first failure: empty, then too short,
            // then already in the launcher's attached account list. Only one message is shown per
            // click.
            if (uiState.value.msisdnValue.isBlank()) {
                showErrorMessage(ResourceText.Res(R.string.router_phone_is_empty))
                return@launchSafe
            }
            // A value shorter than PHONE_MAX_LENGTH, for example 9 digits, is reported as invalid.
            if (uiState.value.msisdnValue.length < PHONE_MAX_LENGTH) {
                showErrorMessage(ResourceText.Res(R.string.router_phone_is_invalid))
                return@launchSafe
            }
            if (launcher.attachedAccountList.contains(uiState.value.msisdnValue)) {
                showErrorMessage(ResourceText.Res(R.string.router_phone_was_bound))
                return@launchSafe
            }
            // For any action other than CONTINUE, the number is validated but nothing further
            // happens.
            if (action != EntranceButton.Action.CONTINUE) {
                return@launchSafe
            }
            setState(uiState.value.copy(isLoadingPrimaryButton = true))
            // Without a login repository the status is null, which falls to the else branch and
            // shows the inappropriate tariff message.
            val status = loginRepository?.getClientStatus(uiState.value.msisdnValue)
            setState(uiState.value.copy(isLoadingPrimaryButton = false))
            // Only the two transition strings lead onward. Any other value is treated as an
            // unsuitable tariff.
            when (status?.loginTransition) {
                "gotoLoginWiFi" -> {
                    // A missing mbbModel is passed as an empty string.
                    setEffect(
                        RouterMsisdnEnteringEffect.OpenWifiKeyEnteringScreen(
                            msisdn = uiState.value.msisdnValue,
                            mbbModel = status.mbbModel.orEmpty(),
                            isRoutingFromDeeplink = false
                        )
                    )
                }

                "gotoLoginPage" -> handleGoToLoginPage()
                else -> showErrorMessage(ResourceText.Res(R.string.router_has_inappropriate_tariff))
            }
        }
    }

    /** Обрабатывает переход на экран ввода пин-кода */
    private suspend fun handleGoToLoginPage() {
        // This runs inside the click coroutine, so if sending fails, navigation is skipped and the
        // caller's onError handles the failure.
        val result = routerMsisdnOtpBehavior.sendOtp(uiState.value.msisdnValue)
        setEffect(
            RouterMsisdnEnteringEffect.OpenOtpScreen(
                msisdn = uiState.value.msisdnValue,
                message = result.message,
                blockInterval = result.blockInterval.toInt(),
                otpBehavior = routerMsisdnOtpBehavior,
            ),
        )
    }

    /**
     * This is a suspend function because it calls setEffect. All validation and error messages
     * reach the UI through this snackbar effect.
     */
    private suspend fun showErrorMessage(text: ResourceText) {
        setEffect(RouterMsisdnEnteringEffect.ShowSnackbar(text))
    }

    private fun openPreviousScreen() {
        // This handler is not a suspend function, so it uses setEffectSafely instead of setEffect.
        setEffectSafely(RouterMsisdnEnteringEffect.OpenPreviousScreen)
    }
}

/**
 * Serves as the minimum accepted length in onPrimaryButtonClick, while the upper bound comes from
 * maxCharCount.
 */
private const val PHONE_MAX_LENGTH = 10

private const val LOGIN_TRANSITION_GO_TO_LOGIN_PAGE = "gotoLoginPage"
private const val LOGIN_TRANSITION_GO_TO_LOGIN_WIFI = "gotoLoginWiFi"

private const val ADD_ROUTER_TYPE = "ADD_ROUTER"
