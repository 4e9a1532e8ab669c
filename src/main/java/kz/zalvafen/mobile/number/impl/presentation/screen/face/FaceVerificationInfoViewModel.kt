/*
 * Drives a face verification info screen: on creation it loads an image URL from the Verification
 * page template, and the main button opens a liveliness scan. The scan result comes back as an
 * OnInterceptionNavigationResult action. A successful scan sends its best frame to document
 * verification, then picks the next screen from three inputs: the justification flag, an esign
 * feature toggle keyed by order type and operator, and a contract tariff flag. A failed scan
 * reports a failed status instead. While either result is handled, lceState is Loading; errors
 * other than a failed user verification end in an error snackbar.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.face

import androidx.lifecycle.viewModelScope
import kz.zalvafen.content.api.domain.model.ComponentType
import kz.zalvafen.content.api.domain.model.Page
import kz.zalvafen.content.api.domain.repository.PageTemplateRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.type.OperatorType.Talrevia
import kz.zalvafen.core.domain.type.OperatorType.Tele2
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType.Error
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.esign.api.domain.model.EsignOrderType
import kz.zalvafen.esign.api.presentation.screen.init.EsignInitLauncher
import kz.zalvafen.eshop.libraries.common.R
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.liveliness.api.presentation.screen.scan.LivelinessScanLauncher
import kz.zalvafen.liveliness.api.presentation.screen.scan.result.LivelinessNavigationErrorResult
import kz.zalvafen.liveliness.api.presentation.screen.scan.result.LivelinessNavigationResult
import kz.zalvafen.mnp.api.domain.repository.MnpLocalStorageRepository
import kz.zalvafen.mobile.number.api.domain.exception.UserVerificationFailedException
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.mobile.number.impl.domain.repository.DocumentVerificationRepository
import kz.zalvafen.mobile.number.impl.presentation.screen.face.FaceVerificationInfoAction.OnCloseClicked
import kz.zalvafen.mobile.number.impl.presentation.screen.face.FaceVerificationInfoAction.OnInterceptionNavigationResult
import kz.zalvafen.mobile.number.impl.presentation.screen.face.FaceVerificationInfoAction.OnMainButtonClicked
import kz.zalvafen.mobile.number.impl.presentation.screen.face.FaceVerificationInfoEffect.CloseCurrentScreen
import kz.zalvafen.mobile.number.impl.presentation.screen.face.FaceVerificationInfoEffect.OpenEsignInitScreen
import kz.zalvafen.mobile.number.impl.presentation.screen.face.FaceVerificationInfoEffect.OpenJustificationScreen
import kz.zalvafen.mobile.number.impl.presentation.screen.face.FaceVerificationInfoEffect.OpenLivelinessScanScreen
import kz.zalvafen.mobile.number.impl.presentation.screen.face.FaceVerificationInfoEffect.OpenUserVerificationFailedScreen
import kz.zalvafen.mobile.number.impl.presentation.screen.face.FaceVerificationInfoEffect.OpenUserVerificationPassedScreen
import kz.zalvafen.mobile.number.impl.presentation.screen.face.FaceVerificationInfoEffect.ShowSnackbar
import kz.zalvafen.mobile.number.impl.presentation.screen.justification.JustificationLauncher
import kz.zalvafen.payment.api.domain.repository.CurrentSaleOrderRepository

/**
 * Starts from a default FaceVerificationInfoUiState. launcher.orderType is read on every result,
 * and operatorType only selects the feature toggle key.
 */
internal class FaceVerificationInfoViewModel(
    private val pageTemplateRepository: PageTemplateRepository,
    private val documentVerificationRepository: DocumentVerificationRepository,
    private val launcher: FaceVerificationInfoLauncher,
    private val featureToggleRepository: FeatureToggleRepository,
    private val currentSaleOrderRepository: CurrentSaleOrderRepository,
    private val mnpLocalStorageRepository: MnpLocalStorageRepository,
    private val operatorType: OperatorType,
) : ReplyViewModel<FaceVerificationInfoAction, FaceVerificationInfoUiState, FaceVerificationInfoEffect>(
    FaceVerificationInfoUiState()
) {

    /**
     * Runs once per ViewModel instance, so the image is not reloaded when the screen is recreated
     * with the same ViewModel.
     */
    init {
        getData()
    }

    override fun action(action: FaceVerificationInfoAction) {
        when (action) {
            OnCloseClicked -> onCloseClicked()
            OnMainButtonClicked -> onMainButtonClicked()
            is OnInterceptionNavigationResult -> onInterceptionNavigationResult(action.result)
        }
    }

    /**
     * The result is untyped; anything other than the two liveliness result types is ignored
     * without a state change.
     */
    private fun onInterceptionNavigationResult(result: Any) {
        when (result) {
            is LivelinessNavigationResult -> onLivelinessResultSuccess(result.scanResult.bestFrame)
            is LivelinessNavigationErrorResult -> onLivelinessResultError()
        }
    }

    private fun onCloseClicked() {
        setEffectSafely(CloseCurrentScreen)
    }

    /**
     * The scan screen gets no title or config and shows its own errors; its outcome returns
     * through onInterceptionNavigationResult.
     */
    private fun onMainButtonClicked() {
        setEffectSafely(
            OpenLivelinessScanScreen(
                LivelinessScanLauncher(
                    toolbarTitle = null,
                    showError = true,
                    config = null
                )
            )
        )
    }

    /**
     * If the template is null, has no ActionScreenDescription component or that component has no
     * configuration, the state is left unchanged. Otherwise a fresh state replaces the current
     * one, so every field except imageUrl takes its default, and a null imageUrl becomes an empty
     * string.
     */
    private fun getData() = viewModelScope.launchSafe {
        pageTemplateRepository.getPageTemplate(Page.Verification)?.components
            ?.firstOrNull { it.type == ComponentType.ActionScreenDescription }
            ?.configuration?.let { configuration ->
                setState(FaceVerificationInfoUiState(imageUrl = configuration.imageUrl.orEmpty()))
            }
    }

    /**
     * Loading is set before the coroutine starts, so the UI shows progress while verifyClient
     * runs.
     */
    private fun onLivelinessResultSuccess(bestFrame: String) {
        onLivelinessResult()
        // A UserVerificationFailedException opens the failed screen without a snackbar and without
        // setting lceState back to Content. Any other error goes through onError.
        viewModelScope.launchSafe(onError = { exception ->
            if (exception is UserVerificationFailedException) {
                setEffectSafely(OpenUserVerificationFailedScreen)
            } else {
                onError(exception)
            }
        }) {
            val result = documentVerificationRepository.verifyClient(launcher.orderType, bestFrame)

            setState {
                copy(lceState = LCEState.Content)
            }

            val featureToggleMap = featureToggleRepository.getFeatureToggleMap()
            // Comparing with true treats a null map, a missing key and a false value all as
            // disabled.
            val isEsignFeatureToggleEnabled = featureToggleMap?.get(getEsignFeatureToggleByOrderType()) == true

            // Justification wins regardless of the toggle, which is passed on to that screen.
            // Otherwise esign opens only when the toggle is on and the tariff is a contract. For
            // example, toggle on with a non-contract tariff opens the passed screen.
            if (result.isJustificationRequired) {
                openJustificationScreen(launcher.orderType, isEsignFeatureToggleEnabled)
            } else {
                if (isEsignFeatureToggleEnabled) {
                    if (getIsContractTariffByOrderType(launcher.orderType)) {
                        openEsignInitScreen()
                    } else {
                        openUserVerificationPassedScreen()
                    }
                } else {
                    openUserVerificationPassedScreen()
                }
            }
        }
    }

    private fun openJustificationScreen(orderType: OrderType, isEsignFeatureToggleEnabled: Boolean) {
        setEffectSafely(
            OpenJustificationScreen(
                JustificationLauncher(
                    orderType = orderType,
                    isEsignFeatureToggleEnabled = isEsignFeatureToggleEnabled
                )
            )
        )
    }

    private fun openUserVerificationPassedScreen() {
        setEffectSafely(OpenUserVerificationPassedScreen)
    }

    private fun openEsignInitScreen() {
        setEffectSafely(
            OpenEsignInitScreen(
                EsignInitLauncher(
                    orderType = when (launcher.orderType) {
                        OrderType.SALE -> EsignOrderType.SIM_SALE
                        OrderType.MNP -> EsignOrderType.SIM_MNP
                    }
                )
            )
        )
    }

    private fun onLivelinessResultError() {
        onLivelinessResult()

        // Any failure, including one from sending the status, is shown as a snackbar by onError.
        viewModelScope.launchSafe(onError = ::onError) {
            val orderType = launcher.orderType
            // The status is sent for the launcher's order type. lceState returns to Content only
            // after this call succeeds.
            documentVerificationRepository.sendFaceVerificationFailedStatus(orderType)

            setState {
                copy(lceState = LCEState.Content)
            }
        }
    }

    private fun onLivelinessResult() {
        setState { copy(lceState = LCEState.Loading) }
    }

    /**
     * Suspends because it calls setEffect directly. The snackbar uses the exception message when
     * there is one, and the generic warning string when the message is null.
     */
    private suspend fun onError(throwable: Throwable) {
        setState { copy(lceState = LCEState.Content) }

        setEffect(
            ShowSnackbar(
                message = throwable.message?.let { ResourceText.String(it) }
                    ?: ResourceText.Res(R.string.eshop_something_went_wrong_warning),
                snackbarType = Error
            )
        )
    }

    /**
     * The contract tariff flag for SALE comes from the current sale order, and for MNP from the
     * stored MNP data.
     */
    private fun getIsContractTariffByOrderType(orderType: OrderType): Boolean = when (orderType) {
        OrderType.SALE -> currentSaleOrderRepository.getIsContractTariff()
        OrderType.MNP -> mnpLocalStorageRepository.getIsContractTariff()
    }

    /**
     * Picks the toggle key from order type first, then operator. For example, SALE with Tele2
     * gives TELE2_NUMBER_FEATURE_TOGGLE, and MNP with Talrevia gives TALREVIA_MNP_FEATURE_TOGGLE.
     */
    private fun getEsignFeatureToggleByOrderType(): String = when (launcher.orderType) {
        OrderType.SALE -> when (operatorType) {
            Tele2 -> TELE2_NUMBER_FEATURE_TOGGLE
            Talrevia -> TALREVIA_NUMBER_FEATURE_TOGGLE
        }

        OrderType.MNP -> when (operatorType) {
            Tele2 -> TELE2_MNP_FEATURE_TOGGLE
            Talrevia -> TALREVIA_MNP_FEATURE_TOGGLE
        }
    }
}

/**
 * These keys are looked up in the feature toggle map to decide whether the esign step is offered.
 */
private const val TELE2_NUMBER_FEATURE_TOGGLE = "tele2_btn_oecp_sign_numbersale"
private const val TALREVIA_NUMBER_FEATURE_TOGGLE = "talrevia_btn_oecp_sign_numbersale"
private const val TELE2_MNP_FEATURE_TOGGLE = "tele2_btn_oecp_sign_mnp"
private const val TALREVIA_MNP_FEATURE_TOGGLE = "talrevia_btn_oecp_sign_mnp"
