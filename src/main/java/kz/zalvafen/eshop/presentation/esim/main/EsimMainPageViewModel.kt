/*
 * Drives the eSIM main page. At creation it puts the user's phone number in state and looks up any
 * existing eSIM order. That lookup either opens the setup screen directly or loads the page
 * template. The Go button sends an OTP and opens the authorization screen. State goes through
 * setState on the shared uiState, navigation goes out as effects, and failures become a snackbar
 * message.
 */
package kz.zalvafen.eshop.presentation.esim.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.UserData
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.exception.ActionIsTemporarilyBlockedException
import kz.zalvafen.eshop.domain.models.esim.EsimOrder
import kz.zalvafen.eshop.domain.repository.EshopAuthorizationRepository
import kz.zalvafen.eshop.domain.repository.EshopEsimOrderRepository
import kz.zalvafen.eshop.domain.repository.PageTemplateRepository
import kz.zalvafen.eshop.presentation.authorization.AuthorizationWithOtpLauncher
import kz.zalvafen.eshop.presentation.authorization.models.OtpDetailsUiModelMapper
import kz.zalvafen.libraries.common.presentation.extension.toMinutes
import kz.zalvafen.libraries.common.presentation.extension.toSeconds
import kz.zalvafen.eshop.presentation.mnp.esim.EsimSetUpPageLauncher

class EsimMainPageViewModel(
    private val pageTemplateRepository: PageTemplateRepository,
    private val esimOrderRepository: EshopEsimOrderRepository,
    private val authorizationRepository: EshopAuthorizationRepository,
    private val otpDetailsUiModelMapper: OtpDetailsUiModelMapper,
    private val userData: UserData,
    private val resourceManager: ResourceManager,
) : ViewModel(), ScreenController<EsimMainPageAction, EsimMainPageUiState, EsimMainPageEffect> by DefaultScreenController(
    EsimMainPageUiState()
) {

    /**
     * Runs once per instance and launches the status lookup right away, so a later onEsimSupported
     * call races with that lookup.
     */
    init {
        setState(uiState.value.copy(phoneNumber = userData.phoneNumber))
        getEsimOrderStatus()
    }

    /**
     * This only changes the support state. isMainButtonActive is computed in loadPageTemplate from
     * the state it sees at that moment, so the button stays inactive if this arrives after the
     * template has loaded.
     */
    fun onEsimSupported() {
        setState(uiState.value.copy(esimSupportState = EsimSupportState.ESIM_SUPPORTED))
    }

    /**
     * OnBackButtonClicked is matched by equality and OnGoButtonClicked by type; any other action
     * is ignored.
     */
    override fun action(action: EsimMainPageAction) {
        if (action == EsimMainPageAction.OnBackButtonClicked) {
            onBackButtonClicked()
        } else if (action is EsimMainPageAction.OnGoButtonClicked) {
            onGoButtonClicked()
        }
    }

    /**
     * If the status request fails, the template is loaded instead, so the page still renders.
     */
    private fun getEsimOrderStatus() = viewModelScope.launchSafe(
        onError = { loadPageTemplate() }
    ) {
        val order = esimOrderRepository.getEsimOrderStatus(userData.phoneNumber)
        // A CREATED order with an LPA code skips the template entirely: the setup screen opens and
        // isLoading is left unchanged.
        if (order.status == EsimOrder.Status.CREATED && order.esimLpaCode != null) {
            order.esimLpaCode?.let { onEsimAlreadyCreated(it) }
        } else {
            loadPageTemplate()
        }
    }

    private fun loadPageTemplate() = viewModelScope.launchSafe {
        val template = pageTemplateRepository.getEsimMainPageTemplate()
        // The button needs both flags. For example, a template with isEsimAvailable true but a
        // support state other than ESIM_SUPPORTED gives an inactive button.
        val isEsimAvailable = template.isEsimAvailable && uiState.value.esimSupportState == EsimSupportState.ESIM_SUPPORTED
        setState(
            uiState.value.copy(
                isMainButtonActive = isEsimAvailable,
                isLoading = false,
                pageTemplate = template,
            )
        )
    }

    private fun onBackButtonClicked() = setEffectSafely(EsimMainPageEffect.CloseCurrentScreen)

    private fun onEsimAlreadyCreated(esimLpaCode: String) = setEffectSafely(
        EsimMainPageEffect.OpenEsimSetupScreen(
            launcher = EsimSetUpPageLauncher(esimLpaCode)
        )
    )

    private fun onGoButtonClicked() {
        // isLoading is set before the request and cleared either on the success path below or in
        // onError.
        setState(uiState.value.copy(isLoading = true))
        viewModelScope.launchSafe(
            onError = ::onError
        ) {
            val phoneNumber = userData.phoneNumber
            val data = authorizationRepository.sendOtp(phoneNumber)
            val model = otpDetailsUiModelMapper.map(data)
            val launcher = AuthorizationWithOtpLauncher(
                otpDetailsUiModel = model,
                phoneNumber = phoneNumber,
                destination = AuthorizationWithOtpLauncher.Destination.WAITING_PAGE
            )
            // Clearing snackbarMessage drops any error left by an earlier failed attempt.
            setState(uiState.value.copy(isLoading = false, snackbarMessage = null))
            setEffectSafely(EsimMainPageEffect.OpenAuthorizationWithOtpScreen(launcher))
        }
    }

    /**
     * A temporary block builds its message from blockInterval, passed through toMinutes and
     * toSeconds as the two format arguments. Any other error gets the generic warning. Loading
     * stops in both cases.
     */
    private fun onError(throwable: Throwable) {
        val errorMessage = if (throwable is ActionIsTemporarilyBlockedException) {
            resourceManager.getString(
                R.string.eshop_try_again_later,
                throwable.blockInterval.toMinutes(),
                throwable.blockInterval.toSeconds(),
            )
        } else {
            resourceManager.getString(R.string.eshop_something_went_wrong_warning)
        }
        setState(uiState.value.copy(isLoading = false, snackbarMessage = errorMessage))
    }
}
