/*
 * Polls the e-signature status of one order and turns each answer into UI state, analytics events
 * and navigation effects. The init block starts a polling coroutine, kept in checkJob, that asks
 * EsignRepository up to twelve times, five seconds apart. PENDING keeps a loading state; PASS or
 * FAIL shows the mapped screen, sends analytics and stops polling; an error or running out of
 * attempts shows a generic failure status. User actions come through action, which sends back
 * presses and button clicks, chosen by the button's action string and the launcher's order type,
 * to effects that open other screens.
 */
package kz.zalvafen.esign.impl.presentation.screen.status

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.esign.api.domain.model.EsignOrderType
import kz.zalvafen.esign.impl.domain.model.EsignScreen
import kz.zalvafen.esign.impl.domain.repository.EsignRepository
import kz.zalvafen.esign.impl.presentation.analytics.EsignAnalytics
import kz.zalvafen.esign.impl.presentation.mapper.ScreenDvoMapper
import kz.zalvafen.mnp.api.domain.repository.MnpLocalStorageRepository
import kz.zalvafen.payment.api.domain.repository.CurrentSaleOrderRepository
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher
import kz.zalvafen.scoring.api.presentation.screen.scoring.ScoringLauncher

/**
 * Обрабатывает взаимодействие пользователя с экраном статуса ЭЦП и управляет жизненным циклом проверки.
 *
 * Автоматически запускает периодическую проверку статуса при создании и останавливает её
 * при получении итогового статуса (успех или ошибка), при ошибке запроса или по таймауту в 60 секунд.
 *
 * @property launcher содержит ID заказа и тип операции подписания.
 */
internal class EsignStatusViewModel(
    private val launcher: EsignStatusLauncher,
    private val screenDvoMapper: ScreenDvoMapper,
    private val esignRepository: EsignRepository,
    private val currentSaleOrderRepository: CurrentSaleOrderRepository,
    private val mnpLocalStorageRepository: MnpLocalStorageRepository,
    private val esignAnalytics: EsignAnalytics,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ReplyViewModel<EsignStatusAction, EsignStatusUiState, EsignStatusEffect>(
    initialUiState = EsignStatusUiState(
        isBackPressEnabled = launcher.orderType != EsignOrderType.DEVICE_SCORING &&
            launcher.orderType != EsignOrderType.PREORDER_SCORING_DEVICE
    )
) {

    /**
     * Handle to the running poll; startCheckStatus cancels any previous job before storing a new
     * one, so that method never leaves two polls running at once.
     */
    private var checkJob: Job? = null

    init {
        // Polling starts as soon as the view model is built, before any user action arrives.
        startCheckStatus()
    }

    override fun action(action: EsignStatusAction) {
        // Each action is handled in a new coroutine on viewModelScope.
        viewModelScope.launchSafe {
            when (action) {
                is EsignStatusAction.OnBackPressed -> {
                    onBackPressed()
                }
                is EsignStatusAction.OnPrimaryButtonClicked -> {
                    onPrimaryButtonClicked(action.button)
                }
                // OnStartFlowPressed carries no data, so it is matched as a single object rather
                // than by type check.
                EsignStatusAction.OnStartFlowPressed -> {
                    goToMainClicked()
                }
            }
        }
    }

    private fun startCheckStatus() {
        checkJob?.cancel()
        // If the polling block fails, the onError handler replaces the content with the generic
        // failure status and cancels the job.
        checkJob = viewModelScope.launchSafe(
            onError = {
                onFailureStatus()
                checkJob?.cancel()
            }
        ) {
            // 60000 / 5000 gives 12 attempts; each attempt is followed by a 5 s delay, so the poll
            // lasts about a minute plus request time.
            repeat((MAX_TIME / REPEAT_TIME).toInt()) {
                // A null result changes nothing for this attempt, and the loop simply waits for
                // the next one; status values other than the three handled fall into else the same
                // way.
                esignRepository.checkEsignStatus(launcher.orderId)?.let { status ->
                    when (status.status) {
                        EsignScreen.StatusType.FAIL,
                        EsignScreen.StatusType.PASS -> {
                            sendStatusAnalytics(status.status)
                            setState(
                                uiState.value.copy(
                                    lceState = LCEState.Content,
                                    screen = screenDvoMapper.map(status.screen)
                                )
                            )
                            // Returning from launchSafe leaves the repeat loop early, so the
                            // onFailureStatus call after the loop is not reached for a final
                            // status.
                            checkJob?.cancel()
                            return@launchSafe
                        }
                        // A pending answer keeps the loading indicator but still refreshes the
                        // screen content mapped from the response.
                        EsignScreen.StatusType.PENDING -> {
                            setState(
                                uiState.value.copy(
                                    lceState = LCEState.Loading,
                                    screen = screenDvoMapper.map(status.screen)
                                )
                            )
                        }
                        else -> Unit
                    }
                }
                // The delay also runs after the twelfth attempt, so the timeout failure shows only
                // after that last wait.
                delay(REPEAT_TIME)
            }
            // Reached only when all attempts ended without PASS or FAIL, which is treated as a
            // timeout.
            onFailureStatus()
        }
    }

    /**
     * Called only from the PASS/FAIL branch; the else branch exists because the when must cover
     * every StatusType.
     */
    private fun sendStatusAnalytics(status: EsignScreen.StatusType) {
        when (status) {
            EsignScreen.StatusType.FAIL -> sendStatusFailAnalytics()
            EsignScreen.StatusType.PASS -> sendStatusSuccessAnalytics()
            else -> Unit
        }
    }

    /**
     * The generic success event is always sent; an extra event with sale or porting details is
     * added only for SIM_MNP and SIM_SALE orders.
     */
    private fun sendStatusSuccessAnalytics() {
        esignAnalytics.onEsignStatusSuccessOpened()
        when (launcher.orderType) {
            EsignOrderType.SIM_MNP -> onOrderTypeMnp()
            EsignOrderType.SIM_SALE -> onOrderTypeSale()
            else -> Unit
        }
    }

    /**
     * Mirrors the success path: a generic fail event, then an order-type event whose parameters
     * come from the MNP or sale repository.
     */
    private fun sendStatusFailAnalytics() {
        esignAnalytics.onEsignStatusFailOpened()
        when (launcher.orderType) {
            EsignOrderType.SIM_MNP -> esignAnalytics.onMnpVerificationFailedPageOpened(
                phoneNumber = mnpLocalStorageRepository.getPortingPhoneNumber()
            )
            EsignOrderType.SIM_SALE -> esignAnalytics.onMobileNumberSaleVerificationFailedPageOpened(
                simType = currentSaleOrderRepository.simType,
                phoneNumberPrice = currentSaleOrderRepository.phoneNumberPrice
            )
            else -> Unit
        }
    }

    private fun onOrderTypeMnp() {
        esignAnalytics.onMnpVerificationSucceedPageOpened(
            simType = mnpLocalStorageRepository.getSimType(),
            phoneNumber = mnpLocalStorageRepository.getPortingPhoneNumber()
        )
    }

    private fun onOrderTypeSale() {
        esignAnalytics.onMobileNumberSaleVerificationSucceedPageOpened(
            simType = currentSaleOrderRepository.simType,
            phoneNumberPrice = currentSaleOrderRepository.phoneNumberPrice,
            phoneNumber = currentSaleOrderRepository.sellingPhoneNumber
        )
    }
    /**
     * Only lceState is replaced, so the screen and primaryButton left by the last poll stay in
     * uiState under the failure status.
     */
    private fun onFailureStatus() {
        val image = ResourceImage.Res(
            kz.zalvafen.eshop.libraries.common.R.drawable.ic_server
        )
        val title = ResourceText.Res(
            kz.zalvafen.eshop.libraries.common.R.string.eshop_failure_state_title
        )
        val description = ResourceText.Res(
            kz.zalvafen.eshop.libraries.common.R.string.eshop_failure_state_subtitle
        )

        val button = LCEState.Status.Button(
            text = ResourceText.Res(
                kz.zalvafen.eshop.libraries.common.R.string.eshop_failure_state_button
            )
        )
        setState(
            uiState.value.copy(
                lceState = LCEState.Status(
                    title = title,
                    description = description,
                    image = image,
                    buttons = immutableListOf(button)
                )
            )
        )
    }

    /**
     * When the current primary button leads to payment, back goes to the start screen for the
     * order type instead of just closing this screen.
     */
    private fun onBackPressed() {
        val primaryButton = uiState.value.primaryButton
        if (primaryButton?.action == ACTION_GO_TO_PAYMENT) {
            goToMainClicked()
        } else {
            setEffectSafely(EsignStatusEffect.CloseScreen)
        }
    }

    /**
     * Both scoring order types return to the device catalog; every other order type returns to the
     * eshop main screen.
     */
    private fun goToMainClicked() {
        when (launcher.orderType) {
            EsignOrderType.PREORDER_SCORING_DEVICE,
            EsignOrderType.DEVICE_SCORING -> {
                setEffectSafely(EsignStatusEffect.OpenDeviceCatalogScreen)
            }
            else -> {
                setEffectSafely(EsignStatusEffect.OpenEshopMainScreen)
            }
        }
    }

    /**
     * Button actions are compared with the string constants at the end of the file; an unmatched
     * string does nothing.
     */
    private fun onPrimaryButtonClicked(button: ButtonDvo.MainButton) {
        when (button.action) {
            ACTION_SHOW_BECOME_CLIENT -> {
                goToMainClicked()
            }
            ACTION_GO_TO_PAYMENT -> {
                onPayButtonClicked()
            }
            ACTION_CONTINUE -> {
                onSelectPaymentClicked()
            }
            ACTION_SIGN_AGAIN -> {
                onSignAgainClicked()
            }
        }
    }

    private fun onSignAgainClicked() {
        esignAnalytics.onEsignStatusResignClick()
        // Signing again reuses the back handling, so the screen closes unless the primary button
        // action is goToPayment.
        onBackPressed()
    }

    private fun onPayButtonClicked() {
        esignAnalytics.onEsignStatusPayClick()
        // The payment type is read on defaultDispatcher rather than on the main thread.
        viewModelScope.launchSafe(context = defaultDispatcher) {
            // orderId is read from the class property before the local val launcher below shadows
            // that name.
            val orderId = launcher.orderId
            val paymentType = currentSaleOrderRepository.getPaymentType()
            val launcher = PaymentProcessLauncher(
                orderId = orderId,
                paymentType = paymentType,
                type = PaymentProcessLauncher.Type.NUMBERS
            )
            setEffect(
                EsignStatusEffect.OpenPaymentScreen(
                    launcher = launcher
                )
            )
        }
    }

    private fun onSelectPaymentClicked() {
        // isPreorder is true only for PREORDER_SCORING_DEVICE; DEVICE_SCORING and all other types
        // pass false.
        val scoringLauncher = ScoringLauncher(
            orderId = launcher.orderId,
            isPreorder = launcher.orderType == EsignOrderType.PREORDER_SCORING_DEVICE
        )
        setEffectSafely(EsignStatusEffect.OpenSelectScoringPaymentScreen(scoringLauncher))
    }
}

/**
 * Delay between two status checks, in milliseconds.
 */
private const val REPEAT_TIME = 5000L

/**
 * Total polling window in milliseconds; divided by REPEAT_TIME to give the number of attempts.
 */
private const val MAX_TIME = 60 * 1000L

/**
 * Values compared with ButtonDvo.MainButton.action in onPrimaryButtonClicked and onBackPressed.
 */
private const val ACTION_SHOW_BECOME_CLIENT = "showBecomeClient"
private const val ACTION_GO_TO_PAYMENT = "goToPayment"
private const val ACTION_CONTINUE = "continue"
private const val ACTION_SIGN_AGAIN = "signAgain"
