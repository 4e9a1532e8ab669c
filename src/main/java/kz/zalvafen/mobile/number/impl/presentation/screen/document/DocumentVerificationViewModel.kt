/*
 * Runs the document verification step for a SALE or MNP order. On creation it loads the
 * limited-IIN page template into state and emits an effect that opens the registration screen.
 * Results from other screens arrive as OnInterceptionNavigationResult and are dispatched by
 * runtime type. An IIN or a scanned document is sent to the repository and then leads to face
 * verification info, while a registration result either closes the screen or moves on to the
 * number sale or MNP screen. Failures replace lceState with a status screen, and
 * launcher.orderType picks the repositories and target screens throughout.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.document

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kz.zalvafen.content.api.domain.model.ComponentType
import kz.zalvafen.content.api.domain.model.Page
import kz.zalvafen.content.api.domain.repository.PageTemplateRepository
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.eshop.libraries.common.R
import kz.zalvafen.mnp.api.domain.repository.MnpLocalStorageRepository
import kz.zalvafen.mobile.number.api.domain.exception.SendIINFailedException
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.mobile.number.api.presentation.screen.document.DocumentVerificationLauncher
import kz.zalvafen.mobile.number.impl.domain.repository.DocumentVerificationRepository
import kz.zalvafen.mobile.number.impl.presentation.mapper.ScannedDocumentMapper
import kz.zalvafen.mobile.number.impl.presentation.screen.face.FaceVerificationInfoLauncher
import kz.zalvafen.payment.api.domain.repository.CurrentSaleOrderRepository
import kz.zalvafen.phone.registration.api.presentation.navigation.IinNavigationResult
import kz.zalvafen.phone.registration.api.presentation.navigation.RegistrationNavigationResult
import kz.zalvafen.phone.registration.api.presentation.screen.registration.RegistrationLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.registration.RegistrationType
import kz.zalvafen.scan.document.api.presentation.screen.scan.document.ScanDocumentResult
import kz.zalvafen.core.ui.R as DesignR

/**
 * The base class is created with a default DocumentVerificationUiState, so state can be read
 * before the template loads; defaultDispatcher is injectable and is used only for scanned document
 * work.
 */
internal class DocumentVerificationViewModel(
    private val launcher: DocumentVerificationLauncher,
    private val verificationRepository: DocumentVerificationRepository,
    private val scannedDocumentMapper: ScannedDocumentMapper,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val pageTemplateRepository: PageTemplateRepository,
    private val currentSaleOrderRepository: CurrentSaleOrderRepository,
    private val mnpLocalStorageRepository: MnpLocalStorageRepository,
) : ReplyViewModel<DocumentVerificationAction, DocumentVerificationUiState, DocumentVerificationEffect>(DocumentVerificationUiState()) {

    /**
     * getTemplate only launches a coroutine, so the registration effect below may be emitted
     * before the template fields reach the state.
     */
    init {
        getTemplate()
        setEffectSafely(
            DocumentVerificationEffect.OpenRegistrationScreen(
                RegistrationLauncher(
                    type = RegistrationType.valueOf(launcher.orderType.name),
                    isContractTariff = getIsContractTariffByOrderType(launcher.orderType),
                    orderId = getOrderIdByOrderType(launcher.orderType),
                )
            )
        )
    }

    /**
     * Only two actions exist: back closes the screen, and every result returned by another screen
     * goes through onNavigationResult.
     */
    override fun action(action: DocumentVerificationAction) {
        when (action) {
            DocumentVerificationAction.OnBackClicked -> {
                setEffectSafely(DocumentVerificationEffect.CloseScreen)
            }

            is DocumentVerificationAction.OnInterceptionNavigationResult -> {
                onNavigationResult(action.result)
            }
        }
    }

    private fun getTemplate() {
        viewModelScope.launchSafe {
            // A missing list item still updates the state, with an empty code
            val item = pageTemplateRepository.getPageTemplate(Page.LimitedIIN)?.components
                ?.find { it.type == ComponentType.List }
                ?.configuration
                ?.items
                ?.firstOrNull()
            // The state is updated even when no List component is found; code then becomes an
            // empty string, while title and description become null.
            setState(
                uiState.value.copy(
                    code = item?.code.orEmpty(),
                    description = item?.description?.let { ResourceText.String(it) },
                    title = item?.title?.let { ResourceText.String(it) },
                )
            )
        }
    }

    /**
     * The result is matched by runtime type, and any object that is not one of these three result
     * classes is ignored with no state change or effect.
     */
    private fun onNavigationResult(result: Any) {
        when (result) {
            is IinNavigationResult -> {
                onIinNavigationResult(result.iin)
            }
            is ScanDocumentResult -> {
                onScanDocumentResult(result)
            }
            is RegistrationNavigationResult -> {
                onRegistrationNavigationResult(result)
            }
        }
    }

    private fun onRegistrationNavigationResult(result: RegistrationNavigationResult) {
        // shouldClose wins over the order type, so a closing registration never opens the sale or
        // MNP screens.
        if (result.shouldClose) {
            setEffectSafely(DocumentVerificationEffect.CloseScreen)
        } else {
            when (launcher.orderType) {
                OrderType.SALE -> {
                    setEffectSafely(DocumentVerificationEffect.OpenNumberSaleScreen)
                }

                OrderType.MNP -> {
                    setEffectSafely(DocumentVerificationEffect.OpenMnpScreen)
                }
            }
        }
    }

    private fun onIinNavigationResult(iin: String) {
        // A SendIINFailedException shows the limit status built from template text, and any other
        // failure shows the generic server error.
        viewModelScope.launchSafe(
            onError = {
                if (it is SendIINFailedException) {
                    onLimitError()
                } else {
                    onError()
                }
            }
        ) {
            // Face verification info opens only if sendIin returns without throwing, because
            // setEffect comes after it in the same block.
            verificationRepository.sendIin(orderType = launcher.orderType, iin = iin)
            setEffect(
                DocumentVerificationEffect.OpenFaceVerificationInfo(
                    launcher = FaceVerificationInfoLauncher(orderType = launcher.orderType)
                )
            )
        }
    }

    private fun onScanDocumentResult(scannedDocument: ScanDocumentResult) {
        // Mapping and sending run on defaultDispatcher, and every failure here, including one from
        // the mapper, shows the generic error.
        viewModelScope.launchSafe(
            context = defaultDispatcher,
            onError = {
                onError()
            }
        ) {
            // The mapper converts the scan screen's result into the data shape that
            // sendDocumentInfo expects.
            val data = scannedDocumentMapper.map(scannedDocument)
            verificationRepository.sendDocumentInfo(orderType = launcher.orderType, scannedDocumentData = data)
            setEffect(
                DocumentVerificationEffect.OpenFaceVerificationInfo(
                    launcher = FaceVerificationInfoLauncher(orderType = launcher.orderType)
                )
            )
        }
    }

    private fun onError() {
        // Copying the current state keeps code, title and description, and only lceState becomes
        // the failure status with one button.
        setState(
            uiState.value.copy(
                lceState = LCEState.Status(
                    title = ResourceText.Res(id = R.string.eshop_failure_state_title),
                    description = ResourceText.Res(id = R.string.eshop_failure_state_subtitle),
                    image = ResourceImage.Res(id = R.drawable.ic_server),
                    buttons = immutableListOf(
                        elements = *arrayOf(
                            LCEState.Status.Button(
                                text = ResourceText.Res(id = R.string.eshop_failure_state_button)
                            )
                        )
                    )
                )
            )
        )
    }

    private fun onLimitError() {
        // The title and description come from getTemplate, so if the template has not loaded yet
        // or had no List item, both fall back to the generic failure strings. For example, an item
        // with a title but no description gives the template title with the generic subtitle.
        setState(
            uiState.value.copy(
                lceState = LCEState.Status(
                    title = uiState.value.title ?: ResourceText.Res(id = R.string.eshop_failure_state_title),
                    description = uiState.value.description ?: ResourceText.Res(id = R.string.eshop_failure_state_subtitle),
                    image = ResourceImage.Res(id = DesignR.drawable.ic_clear_circle_72),
                    buttons = immutableListOf(
                        elements = *arrayOf(
                            LCEState.Status.Button(
                                text = ResourceText.Res(id = R.string.eshop_failure_state_button)
                            )
                        )
                    )
                )
            )
        )
    }

    /**
     * Sale orders take the order id from the current sale order repository, while MNP orders read
     * it from MNP local storage.
     */
    private fun getOrderIdByOrderType(orderType: OrderType) = when (orderType) {
        OrderType.SALE -> currentSaleOrderRepository.orderId
        OrderType.MNP -> mnpLocalStorageRepository.getOrderId()
    }

    /**
     * The contract tariff flag comes from the same store as the order id for each order type, so
     * both values passed to RegistrationLauncher describe the same order.
     */
    private fun getIsContractTariffByOrderType(orderType: OrderType) = when(orderType) {
        OrderType.SALE -> currentSaleOrderRepository.getIsContractTariff()
        OrderType.MNP -> mnpLocalStorageRepository.getIsContractTariff()
    }
}
