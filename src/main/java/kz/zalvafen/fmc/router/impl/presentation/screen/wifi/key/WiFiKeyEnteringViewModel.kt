/*
 * Drives the screen where a user types a Wi-Fi key either to log in with a router number or to
 * bind a router to the account. On creation it loads page info from EntranceRepository into the UI
 * state, including the digit limit kept in maxCharCount. User actions then arrive through action
 * and either update the typed key or start a login or binding request. Login stores the returned
 * tokens and session data and then asks for the PIN screen, while binding picks the next screen
 * from the launcher's navigation key. State and one-shot effects go through the delegated
 * DefaultScreenController.
 */
package kz.zalvafen.fmc.router.impl.presentation.screen.wifi.key

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.usecase.multi.user.ChangeSelectedMultiUserUseCase
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.getErrorResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.fmc.router.api.presentation.screen.info.wifi.key.WiFiKeyEnteringLauncher
import kz.zalvafen.fmc.router.impl.R
import kz.zalvafen.fmc.router.impl.domain.model.EntranceButton
import kz.zalvafen.fmc.router.impl.domain.repository.EntranceRepository
import kz.zalvafen.fmc.router.impl.presentation.analytics.RouterAnalytics

private const val NAVIGATION_KEY_SHARING_DONOR = "SharingDonorDetailsFragment"
private const val WIFI_KEY_TYPE = "WIFI_KEY"

/**
 * Both multi-user dependencies default to null; without the repository, the donor-sharing branch
 * after binding sends no effect, and without the use case it skips the user switch.
 */
internal class WiFiKeyEnteringViewModel(
    private val launcher: WiFiKeyEnteringLauncher,
    private val entranceRepository: EntranceRepository,
    private val routerAnalytics: RouterAnalytics,
    private val userCredentialsRepository: UserCredentialsRepository,
    private val userSessionRepository: UserSessionRepository,
    private val multiUsersRepository: MultiUsersRepository? = null,
    private val changeSelectedMultiUserUseCase: ChangeSelectedMultiUserUseCase? = null
) : ViewModel(),
    ScreenController<WiFiKeyEnteringAction, WiFiKeyEnteringUiState, WiFiKeyEnteringEffect>
    by DefaultScreenController(WiFiKeyEnteringUiState()) {

    /**
     * Largest key length, taken from the page info; it stays 0 until that load finishes, so any
     * key typed earlier is cut to an empty string.
     */
    private val maxCharCount = MutableStateFlow(0)

    /**
     * Loading starts as soon as the model exists, so the screen begins in the Loading state that
     * this call sets.
     */
    init {
        getEntranceInfo()
    }

    override fun action(action: WiFiKeyEnteringAction) {
        // OnRefreshPage reruns the same load used at creation, which first puts the page back into
        // Loading.
        when (action) {
            is WiFiKeyEnteringAction.OnBackClick -> openPreviousScreen()
            is WiFiKeyEnteringAction.OnWiFiKeyChange -> onWiFiKeyChange(action.value)
            is WiFiKeyEnteringAction.OnPrimaryClick -> onPrimaryButtonClick(action.action)
            is WiFiKeyEnteringAction.OnRefreshPage -> getEntranceInfo()
        }
    }

    private fun getEntranceInfo() {
        // The onError block replaces the page state with Error holding the throwable, so a failed
        // load shows as an error page.
        viewModelScope.launchSafe(
            onError = { thr ->
                setState(
                    uiState.value.copy(lceState = LCEState.Error(thr))
                )
            }
        ) {
            setState(uiState.value.copy(lceState = LCEState.Loading))

            val info = entranceRepository.getEntrancePageInfo(
                type = "WIFI_KEY",
                mbbModel = launcher.mbbModel,
            )

            // Stored before the state update, so every later key edit is cut to this new limit.
            maxCharCount.value = info.maxSymbol

            // Copies the page texts into state, uses an empty string when the image is null, and
            // keeps only the first PRIMARY button, or null when there is none.
            setState(
                uiState.value.copy(
                    title = info.pageName,
                    label = info.placeholderText,
                    description = info.description,
                    imageUrl = info.image.orEmpty(),
                    primaryButton = info.buttons.find {
                        it.type == EntranceButton.Type.PRIMARY
                    },
                    lceState = LCEState.Content
                )
            )
        }
    }

    /**
     * Keeps only digits and then cuts the result to the limit; with a limit of 8, the input "12-34
     * 5678 9" becomes "12345678".
     */
    private fun onWiFiKeyChange(value: String) {
        setState(uiState.value.copy(wiFiKeyValue = value.filter { it.isDigit() }.take(maxCharCount.value)))
    }

    private fun onPrimaryButtonClick(action: EntranceButton.Action) {
        viewModelScope.launchSafe {
            // The add-router analytics event fires for ADD_ROUTER before the key is checked, so it
            // is sent even when the key is blank.
            if (isNeedBindRouter(action)) {
                routerAnalytics.onAddRouterClick(
                    isRoutingFromDeeplink = launcher.isRoutingFromDeeplink,
                    navigationFragmentKey = launcher.navigationFragmentKey,
                )
            }

            when {
                // Checks run in this order: a blank key only shows an error; otherwise LOGIN
                // starts login and ADD_ROUTER starts binding; any other action does nothing.
                uiState.value.wiFiKeyValue.isBlank() -> {
                    showErrorMessage(
                        message = ResourceText.Res(
                            R.string.router_wi_fi_key_is_empty
                        )
                    )
                }
                isNeedLogin(action) -> loginByRouterMsisdn()
                isNeedBindRouter(action) -> bindRouterMsisdn()
            }
        }
    }

    private fun isNeedLogin(action: EntranceButton.Action): Boolean =
        action == EntranceButton.Action.LOGIN

    private fun isNeedBindRouter(action: EntranceButton.Action): Boolean =
        action == EntranceButton.Action.ADD_ROUTER

    /**
     * Runs in its own coroutine; on failure the button spinner is turned off and the error is
     * shown as a snackbar.
     */
    private fun loginByRouterMsisdn() {
        viewModelScope.launchSafe(
            onError = { thr ->
                setState(uiState.value.copy(isLoadingPrimaryButton = false))
                showErrorMessage(message = thr.getErrorResourceText())
            }
        ) {
            // Checks the key again inside this coroutine and returns before any request or spinner
            // change when the key is blank.
            if (uiState.value.wiFiKeyValue.isBlank()) {
                showErrorMessage(
                    message = ResourceText.Res(R.string.router_wi_fi_key_is_empty)
                )
                return@launchSafe
            }

            setState(uiState.value.copy(isLoadingPrimaryButton = true))

            val auth = entranceRepository.loginByRouterMsisdn(
                routerMsisdn = launcher.msisdn,
                wiFiKey = uiState.value.wiFiKeyValue
            )

            // All four values are saved before the PIN creation effect is sent; if any step
            // throws, onError runs and that effect is not sent.
            userCredentialsRepository.setAccessToken(auth.accessToken)
            userCredentialsRepository.setRefreshToken(auth.refreshToken)
            userSessionRepository.setMsisdnNumber(launcher.msisdn)
            userSessionRepository.setSubscriberId(auth.subscriberId)

            setState(uiState.value.copy(isLoadingPrimaryButton = false))
            setEffect(WiFiKeyEnteringEffect.OpenPinCodeCreatingScreen)
        }
    }

    /**
     * Called only from onPrimaryButtonClick after its blank-key check; on failure it logs the
     * failed-binding event, stops the spinner and shows the error.
     */
    private fun bindRouterMsisdn() {
        viewModelScope.launchSafe(
            onError = { thr ->
                routerAnalytics.onFailedBindingRouter()
                setState(uiState.value.copy(isLoadingPrimaryButton = false))
                showErrorMessage(message = thr.getErrorResourceText())
            }
        ) {
            routerAnalytics.onSuccessfulBindingRouter()

            setState(uiState.value.copy(isLoadingPrimaryButton = true))

            // The returned text becomes the home screen message whenever the launcher's navigation
            // key is not the donor-sharing one.
            val message = entranceRepository.bindRouter(
                routerMsisdn = launcher.msisdn,
                wiFiKey = uiState.value.wiFiKeyValue
            )

            setState(uiState.value.copy(isLoadingPrimaryButton = false))

            handleNavigationAfterBindingRouter(message)
        }
    }

    /**
     * Picks the next screen from launcher.navigationFragmentKey: only
     * "SharingDonorDetailsFragment" gets special handling, and every other key leads home with the
     * binding message.
     */
    private suspend fun handleNavigationAfterBindingRouter(message: String) {
        when (launcher.navigationFragmentKey) {
            "SharingDonorDetailsFragment" -> {
                // Finds the attached account whose number equals the router number; if the
                // repository is absent or no account matches, the function returns without sending
                // any effect.
                val account = multiUsersRepository?.getAttachedAccounts()
                    ?.find { it.msisdn == launcher.msisdn } ?: return

                // Switches the selected multi-user to that account before the recipient screen
                // opens; this step is skipped when the use case is null.
                changeSelectedMultiUserUseCase?.invoke(
                    msisdn = account.msisdn,
                    subscriberId = "${account.subscriberId}",
                    childAccountName = account.name,
                )

                setEffect(
                    WiFiKeyEnteringEffect.OpenRecipientScreen(
                        msisdn = account.msisdn,
                        subscriberId = "${account.subscriberId}",
                        name = account.name,
                    )
                )
            }
            else -> {
                setEffect(
                    WiFiKeyEnteringEffect.OpenHomeScreen(message = message)
                )
            }
        }
    }

    /**
     * Errors reach the user only as one-shot snackbar effects and never change the UI state.
     */
    private suspend fun showErrorMessage(message: ResourceText) {
        setEffect(
            WiFiKeyEnteringEffect.ShowSnackbar(message = message)
        )
    }

    /**
     * Sends the effect through setEffectSafely from this non-suspending call, while the other
     * effects are sent from inside coroutines.
     */
    private fun openPreviousScreen() {
        setEffectSafely(
            effect = WiFiKeyEnteringEffect.OpenPreviousScreen
        )
    }
}
