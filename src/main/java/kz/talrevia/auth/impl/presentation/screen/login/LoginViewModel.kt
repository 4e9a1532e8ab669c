/*
 * Runs the login screen by turning LoginAction events into LoginUiState updates and into one-off
 * LoginEffect events that the fragment turns into navigation or snackbars. On continue, it checks
 * that the phone has 10 digits and asks LoginRepository for the client status. It then routes on
 * the loginTransition string to login OTP, recovery OTP, password entry or WiFi key entry, and
 * logs analytics for success and failure. On creation it checks the app version and, if a stored
 * deeplink targets adding a WiFi router, fills the phone from that deeplink and starts the same
 * continue flow. State is read through uiState.value and replaced via setState from coroutines,
 * including ones on Dispatchers.Default.
 */
package kz.talrevia.auth.impl.presentation.screen.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kz.talrevia.auth.impl.R
import kz.talrevia.auth.impl.presentation.analytics.FeatureAuthAnalytics
import kz.talrevia.legacy.deeplink.domain.repository.LegacyDeeplinkRepository
import kz.talrevia.legacy.deeplink.presentation.DeeplinkHandler
import kz.talrevia.legacy.deeplink.presentation.NavigationScreenType
import kz.zalvafen.auth.api.domain.model.ClientStatus
import kz.zalvafen.auth.api.domain.repository.LoginRepository
import kz.zalvafen.auth.api.presentation.analytics.AuthAnalytics
import kz.zalvafen.checkversion.api.domain.repository.CheckVersionRepository
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.errorResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.utils.ext.phoneWithCountryCode
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.eshop.presentation.analytics.ExternalMobileNumberSaleAnalytics
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

/**
 * These are the loginTransition values that checkLoginTransition routes on; its when branches
 * match the same strings.
 */
private const val LOGIN_TRANSITION_GO_TO_LOGIN_WIFI = "gotoLoginWiFi"

private const val LOGIN_TRANSITION_TO_SETUP_PASSWORD = "goToSetPassword"

private const val LOGIN_TRANSITION_TO_ENTER_OTP = "gotoLoginPage"

/**
 * Both OTP behaviours have the same type. otpBehavior drives the normal login OTP and
 * recoveryOtpBehavior drives the set-password path.
 */
internal class LoginViewModel(
    private val featureAuthAnalytics: FeatureAuthAnalytics,
    private val mobileNumberSaleAnalytics: ExternalMobileNumberSaleAnalytics,
    private val otpBehavior: OtpBehavior,
    private val recoveryOtpBehavior: OtpBehavior,
    private val loginRepository: LoginRepository,
    private val deeplinkLocalDataSourceRepository: LegacyDeeplinkRepository,
    private val resourceManager: ResourceManager,
    private val checkVersionRepository: CheckVersionRepository,
    internal val authAnalytics: AuthAnalytics,
) : ReplyViewModel<LoginAction, LoginUiState, LoginEffect>(LoginUiState()) {

    /**
     * Both checks launch their own coroutines, so their order of completion is not fixed.
     */
    init {
        validateAppVersionAndUpdateIfChanged()

        checkAddingWifiRouterDeeplinkIsAvailable()
    }
    /**
     * Every LoginAction maps to exactly one handler. A raw error string from the screen is wrapped
     * in ResourceText.String before it is shown.
     */
    override fun action(action: LoginAction) {
        when (action) {
            is LoginAction.OnPhoneChange -> onPhoneChange(action.value)
            is LoginAction.OnOfficesAndCoverageMapClick -> openCoverageMapWithOfficesScreen()
            is LoginAction.OnBecomeAClientClick -> openMobileNumbersShopScreen()
            is LoginAction.HomeInternetClick -> openHomeInternetScreen()
            is LoginAction.OnShopClick -> openDeviceShopScreen()
            is LoginAction.OnHelpClick -> openHelpScreen()
            is LoginAction.OnPrivacyPolicyClick -> openPrivacyPolicyPage()
            is LoginAction.OnHandleErrorMessage -> showErrorMessage(ResourceText.String(action.message))
            is LoginAction.OnContinueClick -> checkClientStatusAndRoute(action.isEnterByPassword)
            is LoginAction.OnSettingsClick -> onSettingsClick()
            is LoginAction.OnTariffClick -> onTariffClick()
        }
    }

    private fun onTariffClick() {
        featureAuthAnalytics.unauthorizedZoneSeeTariffClick()
        setEffectSafely(LoginEffect.OpenTariffs)
    }

    private fun onSettingsClick() {
        featureAuthAnalytics.unauthorizedSettingsClick()
        setEffectSafely(LoginEffect.OpenSettings)
    }

    /**
     * This proceeds only when the stored deeplink maps to AddingWifiRouterScreen, sub1 is
     * non-empty and the phone field is still blank, so typed input is never overwritten. Both
     * stored values are cleared before routing, so a later check does not fire the flow again.
     * Passing isCatchingBindingRouterDeeplink as true ends up as isRoutingFromDeeplink on the WiFi
     * effect.
     */
    private fun checkAddingWifiRouterDeeplinkIsAvailable() {
        viewModelScope.launchSafe(context = Dispatchers.Default) {
            when (DeeplinkHandler.getNavigationScreenTypeByDeeplinkValue(deeplinkValue = deeplinkLocalDataSourceRepository.getDeeplinkValue())) {
                NavigationScreenType.AddingWifiRouterScreen -> {
                    val deeplinkSub1 = deeplinkLocalDataSourceRepository.getDeeplinkSub1()
                    if (deeplinkSub1.isNotEmpty() && uiState.value.phoneValue.isBlank()) {
                        deeplinkLocalDataSourceRepository.clearDeeplinkValue()
                        deeplinkLocalDataSourceRepository.clearDeeplinkSub1()

                        onPhoneChange(value = deeplinkSub1)

                        checkClientStatusAndRoute(isEnterByPassword = false, isCatchingBindingRouterDeeplink = true)
                    }
                }
                else -> Unit
            }
        }
    }

    private fun openHomeInternetScreen() {
        featureAuthAnalytics.unauthorizedHomeInternetClick()
        setEffectSafely(LoginEffect.OpenHomeInternetScreen)
    }

    private fun openCoverageMapWithOfficesScreen() {
        setEffectSafely(LoginEffect.OpenCoverageMapWithOfficesScreen)
    }

    private fun openHelpScreen() {
        setEffectSafely(LoginEffect.OpenHelpScreen)
    }

    private fun openDeviceShopScreen() {
        setEffectSafely(LoginEffect.OpenDeviceShopScreen)
    }

    private fun openMobileNumbersShopScreen() {
        mobileNumberSaleAnalytics.onOpenedFromUnauthorized()
        setEffectSafely(LoginEffect.OpenMobileNumbersShopScreen)
    }

    private fun onPhoneChange(value: String) {
        // The first "+7" is removed and the result is capped at 10 characters. For example, if the
        // extension yields "+77011234567", the field holds "7011234567" and the button turns on,
        // because its length is exactly 10.
        val formattedValue = value.phoneWithCountryCode.replaceFirst("+7", String.empty).take(10)

        setState(
            state = uiState.value.copy(
                phoneValue = formattedValue,
                isButtonEnabled = formattedValue.length == 10,
            )
        )
    }

    /**
     * ApiError gets a fixed login message, and any other throwable is mapped through
     * errorResourceText. Both are shown as an error snackbar.
     */
    internal fun handleError(throwable: Throwable) {
        viewModelScope.launchSafe {
            if (throwable is ApiError) {
                showErrorMessage(ResourceText.Res(id = R.string.login_api_error_text))
            } else {
                showErrorMessage(throwable.errorResourceText)
            }
        }
    }

    /**
     * Failures are logged on the path the user took: the password event if isEnterByPassword is
     * true, otherwise the continue event with isSuccess false. The error is then shown. The
     * onFinally block clears isLoadingButton after every outcome, including the two validation
     * messages.
     */
    private fun checkClientStatusAndRoute(
        isEnterByPassword: Boolean,
        isCatchingBindingRouterDeeplink : Boolean = false
    ) {
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
            onError = {
                if (isEnterByPassword) {
                    authAnalytics.onByPasswordClicked(isSuccess = false)
                } else {
                    sendAuthAnalytics(isRouter = false, isSuccess = false)
                }
                handleError(throwable = it)
            },
            onFinally = {
                setState(uiState.value.copy(isLoadingButton = false))
            }
        ) {
            // Validation runs before any network call, so a blank or short number shows a message
            // and never reaches the repository.
            when {
                uiState.value.phoneValue.isBlank() -> {
                    showErrorMessage(ResourceText.Res(id = R.string.login_phone_is_empty))
                }

                uiState.value.phoneValue.length < 10 -> {
                    showErrorMessage(ResourceText.Res(id = R.string.login_phone_is_invalid))
                }

                else -> {
                    // The loading flag is set only once validation has passed, just before the
                    // status request.
                    setState(uiState.value.copy(isLoadingButton = true))

                    val status: ClientStatus = loginRepository.getClientStatus(
                        msisdn = uiState.value.phoneValue
                    )

                    // A null transition or model becomes "", which matches no route in
                    // checkLoginTransition.
                    val loginTransition = status.loginTransition.orEmpty()
                    val mbbModel = status.mbbModel.orEmpty()

                    checkLoginTransition(
                        isEnterByPassword = isEnterByPassword,
                        loginTransition = loginTransition,
                        mbbModel = mbbModel,
                        isCatchingBindingRouterDeeplink
                    )
                }
            }
        }
    }

    /**
     * When the transition matches none of the three strings, no effect or success analytics are
     * sent, and the only visible result is the loading flag being cleared. The deeplink value is
     * read once here but is used only on the password path.
     */
    private suspend fun checkLoginTransition(
        isEnterByPassword: Boolean,
        loginTransition: String,
        mbbModel: String,
        isCatchingBindingRouterDeeplink : Boolean = false
    ) {
        val deeplinkValue = deeplinkLocalDataSourceRepository.getDeeplinkValue()

        when (loginTransition) {
            "goToSetPassword" -> {
                sendAuthAnalytics(isRouter = false, isSuccess = true)
                openOtpRecoveryScreen()
            }

            "gotoLoginWiFi" -> {
                // isRouter is true only for the WiFi transition, which separates router logins
                // from phone logins in the continue event.
                sendAuthAnalytics(isRouter = true, isSuccess = true)
                openWifiScreen(
                    mbbModel = mbbModel,
                    isCatchingBindingRouterDeeplink = isCatchingBindingRouterDeeplink
                )
            }

            "gotoLoginPage" -> {
                // "gotoLoginPage" is the only transition where the user's choice of password or
                // OTP matters.
                when {
                    isEnterByPassword -> {
                        authAnalytics.onByPasswordClicked(isSuccess = true)
                        openPasswordScreen(deeplinkValue)
                    }
                    else -> {
                        sendAuthAnalytics(isRouter = false, isSuccess = true)
                        openOtpAuthScreen()
                    }
                }
            }
        }
    }

    /**
     * The login OTP launcher sets isEnterByPasswordVisible to true. The recovery launcher below
     * leaves that argument at its default.
     */
    private suspend fun openOtpAuthScreen() {
        setEffect(
            effect = LoginEffect.OpenOtpEnterScreen(
                launcher = OtpLauncher(
                    msisdn = uiState.value.phoneValue,
                    otpBehavior = otpBehavior,
                    isEnterByPasswordVisible = true,
                )
            )
        )
    }

    private suspend fun openOtpRecoveryScreen() {
        setEffect(
            effect = LoginEffect.OpenOtpEnterScreen(
                launcher = OtpLauncher(
                    msisdn = uiState.value.phoneValue,
                    otpBehavior = recoveryOtpBehavior,
                )
            )
        )
    }

    /**
     * This forwards the stored deeplink value that checkLoginTransition read, together with the
     * current phone digits.
     */
    private suspend fun openPasswordScreen(deeplinkValue: String) {
        setEffect(
            effect = LoginEffect.OpenPasswordEnterScreen(
                phoneNumber = uiState.value.phoneValue,
                deeplinkValue = deeplinkValue,
            )
        )
    }

    /**
     * isRoutingFromDeeplink is true only when the flow was started by
     * checkAddingWifiRouterDeeplinkIsAvailable.
     */
    private suspend fun openWifiScreen(
        mbbModel: String,
        isCatchingBindingRouterDeeplink : Boolean = false
    ) {
        setEffect(
            effect = LoginEffect.OpenWifiKeyEnteringScreen(
                msisdn = uiState.value.phoneValue,
                mbbModel = mbbModel,
                isRoutingFromDeeplink = isCatchingBindingRouterDeeplink
            )
        )
    }

    /**
     * Every error message goes out as an Error-type snackbar through setEffectSafely, so
     * non-suspend handlers can call it.
     */
    private fun showErrorMessage(text: ResourceText) {
        setEffectSafely(LoginEffect.ShowSnackbar(message = text, snackbarType = SnackbarType.Error))
    }

    /**
     * Analytics are recorded before the effect. The browser opens with an empty title and the
     * privacy URL read from string resources.
     */
    private fun openPrivacyPolicyPage() {
        viewModelScope.launchSafe {
            featureAuthAnalytics.onPrivacyPolicyClick()

            val screen = LoginEffect.OpenBrowserScreen(
                title = String.empty,
                url = resourceManager.getString(R.string.privacy_policy_link_url)
            )

            setEffect(screen)
        }
    }

    private fun validateAppVersionAndUpdateIfChanged() {
        viewModelScope.launchSafe {
            checkVersionRepository.validateAppVersionAndUpdateIfChanged()
        }
    }

    /**
     * This reads phoneValue when called, so on the error path it logs whatever number the state
     * holds at that moment.
     */
    internal fun sendAuthAnalytics(isRouter: Boolean, isSuccess: Boolean) {
        authAnalytics.onContinueSendPhoneClicked(
            msisdn = uiState.value.phoneValue,
            isRouter = isRouter,
            isSuccess = isSuccess,
        )
    }
}
