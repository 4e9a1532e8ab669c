/*
 * Drives the payment step for a scored device order. On creation it gets the product id for the
 * session, then loads product details, payment details and the allowed payment types in parallel.
 * The chosen type and the loaded list sit in two atomic fields that the click handlers read. The
 * handlers send navigation effects to a type picker, whose result comes back as an action, or to
 * the payment process. Errors in either coroutine go to onError.
 */
package kz.zalvafen.scoring.impl.presentation.screen.payment

import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicReference
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.asyncSafe
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.payment.api.domain.repository.EshopPaymentRepository
import kz.zalvafen.payment.api.presentation.model.PaymentTypeDvo
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeNavigationResult
import kz.zalvafen.scoring.api.domain.repository.ScoringRepository
import kz.zalvafen.scoring.api.presentation.screen.scoring.ScoringLauncher
import kz.zalvafen.scoring.impl.R
import kz.zalvafen.scoring.impl.presentation.mapper.PaymentTypeDvoMapper
import kz.zalvafen.scoring.impl.presentation.model.ComponentHint

/**
 * The launcher supplies the session id, order id, preorder flag and any preselected payment type
 * code.
 */
internal class ScoringPaymentViewModel(
    private val launcher: ScoringLauncher,
    private val scoringRepository: ScoringRepository,
    private val eshopPaymentRepository: EshopPaymentRepository,
    private val paymentTypeDvoMapper: PaymentTypeDvoMapper,
) : ReplyViewModel<ScoringPaymentAction, ScoringPaymentUiState, ScoringPaymentEffect>(
    initialUiState = ScoringPaymentUiState()
) {

    companion object {
        /**
         * Given to the type picker as its result key.
         */
        private const val SCORING_PAYMENT_NAVIGATION_KEY = "SCORING_PAYMENT_NAVIGATION_KEY"
        /**
         * The payment type category asked for on preorders; the next constant is the one for
         * regular orders.
         */
        private const val SCORING_DEVICE_PREORDER_TYPE = "preorder_scoring_device"
        private const val SCORING_DEVICE_TYPE = "scoring_device"
    }

    /**
     * Null until loading matches the launcher's code or the user picks a type; both click handlers
     * read it.
     */
    private val selectedPaymentType = AtomicReference<PaymentTypeDvo?>(null)
    /**
     * Filtered, mapped types from the last load; null before loading finishes or when the call
     * returned nothing.
     */
    private val paymentTypes = AtomicReference<List<PaymentTypeDvo>?>(null)

    /**
     * Loading starts as soon as the view model is created, so the initial Loading state stays
     * until it ends.
     */
    init {
        getContent()
    }

    override fun action(action: ScoringPaymentAction) {
        when (action) {
            is ScoringPaymentAction.OnMainButtonClicked -> onMainButtonClicked()
            is ScoringPaymentAction.OnPaymentTypeClicked -> onPaymentTypeClicked()
            is ScoringPaymentAction.OnBackPressed -> onBackPressed()
            is ScoringPaymentAction.OnInterceptionNavigationResult -> {
                onInterceptionNavigationResult(action.result)
            }
        }
    }

    private fun onMainButtonClicked() {
        // With no selection no payment starts; the hint turns negative with a "not selected" text
        // instead.
        if (selectedPaymentType.get() == null) {
            val hint = ComponentHint(
                value = ResourceText.Res(R.string.payment_type_not_selected),
                isNegative = true
            )
            setState(uiState.value.copy(selectedPaymentType = hint))
            return
        }

        // The process screen gets the order, the session, the chosen type code and a type that
        // follows the launcher's preorder flag.
        val launcher = PaymentProcessLauncher(
            orderId = launcher.orderId,
            paymentType = selectedPaymentType.get()?.code.toString(),
            type = if (launcher.isPreorder) {
                PaymentProcessLauncher.Type.PREORDER_SCORING_DEVICE
            } else {
                PaymentProcessLauncher.Type.SCORING_DEVICE
            },
            orderSessionId = launcher.sessionId
        )
        setEffectSafely(ScoringPaymentEffect.OpenPaymentProcessScreen(launcher))
    }

    private fun onPaymentTypeClicked() {
        setEffectSafely(
            effect = ScoringPaymentEffect.OpenPaymentTypeScreen(
                SelectPaymentTypeLauncher(
                    paymentTypes = paymentTypes.get().orEmpty(),
                    selectedPaymentType = selectedPaymentType.get(),
                    navigationResultKey = SCORING_PAYMENT_NAVIGATION_KEY
                )
            )
        )
    }

    private fun onBackPressed() {
        setEffectSafely(ScoringPaymentEffect.CloseCurrentScreen)
    }

    private fun onInterceptionNavigationResult(result: Any?) {
        when (result) {
            is SelectPaymentTypeNavigationResult -> {
                onSelectedPaymentTypeChanged(result.paymentType)
            }
        }
    }

    private fun onSelectedPaymentTypeChanged(paymentType: PaymentTypeDvo) {
        // Picking the code that is already selected does nothing, so the repository is not called
        // again.
        if (paymentType.code != selectedPaymentType.get()?.code) {
            viewModelScope.launchSafe(onError = ::onError) {
                // The repository is called first. The local choice and hint change only after this
                // returns without throwing, so a failure keeps the old choice and shows the error
                // state.
                eshopPaymentRepository.addPaymentType(
                    sessionId = launcher.sessionId.orEmpty(),
                    orderId = launcher.orderId,
                    paymentId = paymentType.id
                )

                selectedPaymentType.set(paymentType)
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Content,
                        selectedPaymentType = ComponentHint(
                            value = ResourceText.String(paymentType.name)
                        )
                    )
                )
            }
        }
    }

    private fun getContent() {
        viewModelScope.launchSafe(onError = ::onError) {
            // Awaited first because the product request needs this id.
            val productId = scoringRepository.getProductId(launcher.sessionId)

            // The three requests start together and are awaited afterwards.
            val getProductDetailsAsync = asyncSafe {
                scoringRepository.getScoringProduct(productId)
            }
            val getPaymentDetailsAsync = asyncSafe {
                eshopPaymentRepository.getPaymentDetails(
                    orderId = launcher.orderId,
                    sessionId = launcher.sessionId.orEmpty()
                )
            }
            val getPaymentTypesAsync = asyncSafe {
                if (launcher.isPreorder) {
                    eshopPaymentRepository.getScoringPaymentTypes(SCORING_DEVICE_PREORDER_TYPE)
                } else {
                    eshopPaymentRepository.getPaymentTypes(SCORING_DEVICE_TYPE)
                }
            }

            val productDetails = getProductDetailsAsync.await()
            val paymentDetails = getPaymentDetailsAsync.await()
            // Only CNP and KASPI pass, checked on raw codes before mapping: [CNP, KASPI, other]
            // becomes [CNP, KASPI]. A null result stays null.
            val paymentTypeList = getPaymentTypesAsync.await()
                ?.filter {
                    it.code == PaymentTypeDvo.Code.CNP.value || it.code == PaymentTypeDvo.Code.KASPI.value
                }
                ?.map { paymentTypeDvoMapper.map(it) }

            // No list or no matching code leaves the selection null.
            val currentPaymentType = paymentTypeList?.firstOrNull {
                it.code.value == launcher.selectedPaymentType
            }

            // Stored before the state update, so the handlers work on the same data the screen
            // shows.
            paymentTypes.set(paymentTypeList)
            selectedPaymentType.set(currentPaymentType)

            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    image = productDetails?.image.orEmpty(),
                    productName = productDetails?.productName.orEmpty(),
                    paymentDetails = immutableListOf(paymentDetails.orEmpty()),
                    selectedPaymentType = ComponentHint(
                        value = when (val name = currentPaymentType?.name) {
                            // With no preselected type the neutral hint text is shown; otherwise
                            // the type's name is shown.
                            null -> ResourceText.Res(R.string.payment_hint)
                            else -> ResourceText.String(name)
                        }
                    )
                )
            )
        }
    }

    /**
     * Keeps every other field and replaces only the load state, with an error carrying the
     * throwable.
     */
    private fun onError(throwable: Throwable) {
        setState(
            uiState.value.copy(lceState = LCEState.Error(throwable))
        )
    }
}
