/*
 * Shows a screen where the user confirms a justification code for a number order, then sends it
 * and decides which screen comes next. At construction it reads the cached client verification
 * into state and preselects one of its justifications. The user can pick another from a dialog,
 * and the pick comes back through a navigation result. On confirm, the code is sent to the
 * repository. Then either an e-signature start screen or a verification-passed screen is opened,
 * based on a launcher toggle and the contract-tariff flag for the order type. Failures show an
 * error snackbar.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.justification

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.esign.api.domain.model.EsignOrderType
import kz.zalvafen.esign.api.presentation.screen.init.EsignInitLauncher
import kz.zalvafen.eshop.libraries.common.R
import kz.zalvafen.mnp.api.domain.repository.MnpLocalStorageRepository
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.mobile.number.impl.domain.model.Justification
import kz.zalvafen.mobile.number.impl.domain.repository.DocumentVerificationRepository
import kz.zalvafen.mobile.number.impl.presentation.screen.success.UserVerificationSuccessLauncher
import kz.zalvafen.payment.api.domain.repository.CurrentSaleOrderRepository

// Justification code used when nothing is selected or cached
private const val JUSTIFICATION_BY_DEFAULT = "FAMILY"

internal class JustificationViewModel(
    private val launcher: JustificationLauncher,
    private val documentVerificationRepository: DocumentVerificationRepository,
    private val currentSaleOrderRepository: CurrentSaleOrderRepository,
    private val mnpLocalStorageRepository: MnpLocalStorageRepository
) : ReplyViewModel<JustificationAction, JustificationState, JustificationEffect>(
    initialUiState = JustificationState()
) {

    init {
        // Runs before any action, so the list and preselection are already in state when the
        // screen first reads it.
        loadCachedJustification()
    }

    override fun action(action: JustificationAction) {
        when (action) {
            is JustificationAction.OnBackPressed -> onBackPressed()
            is JustificationAction.OnJustificationSelectClicked -> onOpenSelectJustificationDialog()
            is JustificationAction.OnJustificationSelected -> onSendJustificationCode()
            is JustificationAction.OnInterceptionNavigationResult -> interceptNavigationResult(action.result)
        }
    }

    private fun interceptNavigationResult(result: Any) {
        // Only a Justification result changes state; any other result type falls through and is
        // ignored.
        when (result) {
            is Justification -> onSelectJustificationResult(selectedJustification = result)
        }
    }

    /**
     * Navigation happens only after the suspend send returns; if it throws, no screen opens and
     * onError shows the snackbar instead.
     */
    private fun onSendJustificationCode() {
        viewModelScope.launchSafe(
            onError = ::onError,
            block = {
                documentVerificationRepository.sendJustificationCode(
                    orderType = launcher.orderType,
                    code = uiState.value.selectedJustification?.code ?: JUSTIFICATION_BY_DEFAULT
                )

                if (launcher.isEsignFeatureToggleEnabled && getIsContractTariffByOrderType(launcher.orderType)) {
                    openEsignInitScreen()
                } else {
                    onOpenUserVerificationPassedScreen()
                }
            }
        )
    }

    private fun openEsignInitScreen() {
        // Both when blocks on OrderType are exhaustive, so a new order type needs a branch here
        // and in getIsContractTariffByOrderType.
        val type = when (launcher.orderType) {
            OrderType.MNP -> EsignOrderType.SIM_MNP
            OrderType.SALE -> EsignOrderType.SIM_SALE
        }
        setEffectSafely(JustificationEffect.OpenEsignInitScreen(EsignInitLauncher(type)))
    }

    private fun onBackPressed() {
        setEffectSafely(JustificationEffect.CloseCurrentScreen)
    }

    private fun onOpenSelectJustificationDialog() {
        val selectJustificationLauncher = SelectJustificationLauncher(
            navigationResultKey = "SELECT_JUSTIFICATIONS_NAVIGATION_KEY"
        )
        setEffectSafely(JustificationEffect.OpenJustificationOptionDialog(selectJustificationLauncher))
    }

    private fun onOpenUserVerificationPassedScreen() {
        val userVerificationPassedLauncher = UserVerificationSuccessLauncher(
            orderType = launcher.orderType
        )
        setEffectSafely(JustificationEffect.OpenUserVerificationPassedScreen(userVerificationPassedLauncher))
    }

    private suspend fun onError(throwable: Throwable) {
        setEffect(
            JustificationEffect.ShowSnackbar(
                message = throwable.message?.takeIf(String::isNotEmpty)
                    ?.let(ResourceText::String)
                    ?: ResourceText.Res(R.string.eshop_something_went_wrong_warning),
                snackbarType = SnackbarType.Error
            )
        )
    }

    private fun onSelectJustificationResult(selectedJustification: Justification) {
        // Replaces only the selection and leaves the loaded justification list as it was.
        setState(uiState.value.copy(selectedJustification = selectedJustification))
    }

    private fun loadCachedJustification() {
        // Given codes [A, FAMILY], FAMILY is preselected; given [A, B], A is; given an empty list,
        // the selection is null, and sending still falls back to FAMILY.
        val cachedClientVerification = documentVerificationRepository.getClientVerification()
        setState(
            state = uiState.value.copy(
                justification = cachedClientVerification,
                selectedJustification = cachedClientVerification.justifications.firstOrNull { justification ->
                    justification.code == JUSTIFICATION_BY_DEFAULT
                } ?: cachedClientVerification.justifications.firstOrNull()
            )
        )
    }

    private fun getIsContractTariffByOrderType(orderType: OrderType): Boolean {
        // Reads the contract-tariff flag from the repository that holds the current order of that
        // type.
        return when (orderType) {
            OrderType.MNP -> mnpLocalStorageRepository.getIsContractTariff()
            OrderType.SALE -> currentSaleOrderRepository.getIsContractTariff()
        }
    }
}
