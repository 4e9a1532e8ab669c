/*
 * Drives the eSIM main screen. On creation it reads the session phone number and checks for an
 * existing eSIM order, then either sends the user straight to setup or loads the page template
 * that fills the screen. UI actions arrive through action and become state updates or one-shot
 * effects for the screen to carry out. After the confirmation dialog reports back, it shows an
 * overlay loader, compares the account balance with the template price, and opens either OTP
 * authorization or a refill-balance bottom sheet. Later steps read uiState.value, so they depend
 * on what earlier coroutines stored there, such as phoneNumber and pageTemplate.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.main

import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kz.zalvafen.change.esim.impl.R
import kz.zalvafen.change.esim.impl.domain.model.EsimOrder
import kz.zalvafen.change.esim.impl.domain.repository.EshopEsimOrderRepository
import kz.zalvafen.change.esim.impl.presentation.analytics.EsimAnalytics
import kz.zalvafen.change.esim.impl.presentation.navigation.EsimMainConfirmationResult
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.content.api.domain.model.Button
import kz.zalvafen.content.api.domain.model.RefillBalanceTemplate
import kz.zalvafen.content.api.domain.repository.PageTemplateRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.mfs.balance.api.domain.repository.BalanceRepository
import kz.zalvafen.setup.sim.api.presentation.EsimSupportState
import kz.zalvafen.setup.sim.api.presentation.screen.setup.EsimSetUpPageLauncher

internal class EsimMainPageViewModel(
    private val pageTemplateRepository: PageTemplateRepository,
    private val esimOrderRepository: EshopEsimOrderRepository,
    private val userSessionRepository: UserSessionRepository,
    private val balanceRepository: BalanceRepository,
    private val esimAnalytics: EsimAnalytics,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ReplyViewModel<
    EsimMainPageAction,
    EsimMainPageUiState,
    EsimMainPageEffect>(
    initialUiState = EsimMainPageUiState()
) {

    /**
     * The order check runs asynchronously, so the analytics event fires before any result arrives.
     */
    init {
        getOrderStatus()
        esimAnalytics.onEsimMainScreenOpened()
    }

    /**
     * The flag is only read inside loadPageTemplate, so calling this after the template has loaded
     * does not re-enable the main button until the status check runs again.
     */
    fun onEsimSupported() {
        setState { copy(esimSupportState = EsimSupportState.ESIM_SUPPORTED) }
    }

    /**
     * OnActionButtonClicked repeats the same phone-number, order-status and template sequence that
     * init starts.
     */
    override fun action(action: EsimMainPageAction) {
        when (action) {
            EsimMainPageAction.OnBackButtonClicked -> onBackButtonClicked()
            is EsimMainPageAction.OnGoButtonClicked -> onGoButtonClicked()
            is EsimMainPageAction.OnNavigationResult -> onDialogNavigationResult(action.result)
            is EsimMainPageAction.OnActionButtonClicked -> getOrderStatus()
        }
    }

    /**
     * The inner getEsimOrderStatus call launches its own coroutine on viewModelScope, so this one
     * finishes without waiting for the order result.
     */
    private fun getOrderStatus() = viewModelScope.launchSafe(ioDispatcher) {
        val phoneNumber = userSessionRepository.getMsisdnNumber()
        setState { copy(phoneNumber = phoneNumber) }
        getEsimOrderStatus(phoneNumber)
    }

    /**
     * Any failure of the status request falls back to loading the template, so the page still
     * renders instead of showing an error.
     */
    private fun getEsimOrderStatus(phoneNumber: String) = viewModelScope.launchSafe(
        onError = { loadPageTemplate() }
    ) {
        val orderStatus = esimOrderRepository.getEsimOrderStatus(phoneNumber)
        // Only a CREATED order that already has an LPA code skips the template. For example,
        // CREATED with a null code still loads the page.
        if (orderStatus.status == EsimOrder.Status.CREATED && orderStatus.esimLpaCode != null) {
            onEsimAlreadyCreated(orderStatus.esimLpaCode, phoneNumber)
        } else {
            loadPageTemplate()
        }
    }

    private fun loadPageTemplate() = viewModelScope.launchSafe(
        onError = { error ->
            setState(uiState.value.copy(lceState = LCEState.Error(error)))
        }
    ) {
        val result = pageTemplateRepository.getEsimMainPageTemplate()
        val isSupportedEsim = uiState.value.esimSupportState == EsimSupportState.ESIM_SUPPORTED
        // A null template still produces Content, but with the main button disabled. The button is
        // active only when isEsimAvailable is true and the device was marked as supported.
        setState {
            copy(
                lceState = LCEState.Content,
                pageTemplate = result,
                isMainButtonActive = result?.isEsimAvailable == true && isSupportedEsim
            )
        }
    }

    private fun onBackButtonClicked() {
        setEffectSafely(EsimMainPageEffect.CloseCurrentScreen)
    }

    private fun onEsimAlreadyCreated(esimLpaCode: String, phoneNumber: String) {
        setEffectSafely(
            EsimMainPageEffect.OpenEsimSetupScreen(
                launcher = EsimSetUpPageLauncher(
                    esimLpaCode = esimLpaCode,
                    phoneNumber = phoneNumber
                )
            )
        )
    }

    private fun onGoButtonClicked() {
        esimAnalytics.onBeginClicked()
        // If the template has not loaded yet, the confirmation screen receives a price of zero.
        setEffectSafely(
            EsimMainPageEffect.OpenConfirmationScreen(
                chargePrice = uiState.value.pageTemplate?.price ?: BigDecimal.ZERO
            )
        )
    }

    /**
     * Error handler for onConfirmed. It removes the loading overlay by resetting to Content, then
     * shows a generic error snackbar.
     */
    private fun onError() {
        setState(uiState.value.copy(lceState = LCEState.Content))
        setEffectSafely(
            EsimMainPageEffect.ShowSnackbarMessage(
                message = ResourceText.Res(R.string.eshop_something_went_wrong_warning),
                snackbarType = SnackbarType.Error
            )
        )
    }

    /**
     * Results of any other type are ignored.
     */
    private fun onDialogNavigationResult(result: Any?) {
        when (result) {
            is EsimMainConfirmationResult -> onConfirmed()
        }
    }

    private fun onConfirmed() = viewModelScope.launchSafe(
        onError = { onError() }
    ) {
        // The overlay stays until a branch resets lceState to Content. Both openAuthorizationPage
        // and openRefillBalanceTemplate do this, and onError covers thrown failures.
        setOverlayLoading()
        if (isBalanceValid()) {
            openAuthorizationPage()
        } else {
            openRefillBalanceTemplate()
        }
    }

    // Treats a failed balance request or an unparsable balance as sufficient
    private suspend fun isBalanceValid(): Boolean {
        val balance = try { balanceRepository.getBalance() } catch (e: Exception) { return true }
        return try {
            // A balance of 500 against a price of 1000 returns false and leads to the refill
            // sheet. With no template, the price is zero, so any non-negative balance passes.
            balance.balance.toBigDecimal() >= (uiState.value.pageTemplate?.price ?: BigDecimal.ZERO)
        } catch(e: Exception) {
            true
        }
    }

    private fun openAuthorizationPage() {
        setState(uiState.value.copy(lceState = LCEState.Content))
        setEffectSafely(
            EsimMainPageEffect.OpenAuthorizationWithOtpScreen(
                phoneNumber = uiState.value.phoneNumber
            )
        )
    }

    private suspend fun openRefillBalanceTemplate() {
        val template = pageTemplateRepository.getRefillBalancePageTemplate()
        // Without a refill template, the flow continues to authorization as if the balance were
        // sufficient.
        if (template == null) {
            openAuthorizationPage()
            return
        }
        setState(uiState.value.copy(lceState = LCEState.Content))
        openRefillBalance(template)
    }

    private suspend fun openRefillBalance(refillTemplate: RefillBalanceTemplate) {
        val icon = refillTemplate.icon
        val title = refillTemplate.title
        val subtitle = refillTemplate.subtitle
        // A missing PRIMARY button yields an empty label, while a missing SECONDARY button leaves
        // the secondary label null.
        val stableButton = refillTemplate.buttons
            .firstOrNull { it.type == Button.Type.PRIMARY }
            ?.title
            .orEmpty()
        val overlayButton = refillTemplate.buttons
            .firstOrNull { it.type == Button.Type.SECONDARY }
            ?.title
        val behavior = RefillBalanceBottomSheetBehavior(
            titleText = title,
            icon = icon,
            subtitleText = subtitle,
            primaryButtonLabel = stableButton,
            secondaryButtonLabel = overlayButton
        )
        // Emitted after lceState has already returned to Content, so the sheet opens over the
        // normal page rather than the overlay.
        setEffect(EsimMainPageEffect.OpenBottomSheet(BottomSheetLauncher(behavior)))
    }

    /**
     * Sets the overlay shown while the balance check and template requests are in flight.
     */
    private fun setOverlayLoading() {
        setState(uiState.value.copy(
            lceState = LCEState.ExtendedLoading.LoadingOverlayState)
        )
    }
}
