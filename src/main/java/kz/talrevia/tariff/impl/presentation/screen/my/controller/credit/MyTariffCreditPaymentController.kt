/*
 * Loads the device credit payment for the My Tariff screen and handles its payment-status buttons,
 * running as a delegate on a host that supplies coroutineScope, uiState, setState and
 * setEffectSafely. After tariff info arrives, it fetches the payment, logs a screen view and fills
 * each page whose credit payment block is still loading. If the fetch fails, those blocks are
 * removed instead. Button clicks are matched by their action string to a balance-page or
 * payment-calendar effect, each preceded by an analytics event.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.controller.credit

import kz.talrevia.tariff.impl.domain.repository.MyTariffRepository
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffAction
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffEffect
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffUiState
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegate
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegateHost
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.payment.api.domain.models.TariffDeviceCreditPayment
import kz.zalvafen.payment.api.presentation.analytics.CreditPaymentAnalytics
import kz.zalvafen.payment.api.presentation.screen.calendar.main.PaymentCalendarLauncher

class MyTariffCreditPaymentController(
    private val myTariffRepository: MyTariffRepository,
    private val creditPaymentAnalytics: CreditPaymentAnalytics
) : MyTariffControllerDelegate {

    /**
     * Only OnTariffInfoFetched and OnCreditPaymentButtonClick are handled; any other action does
     * nothing in this delegate.
     */
    override fun MyTariffControllerDelegateHost.actionDelegate(action: MyTariffAction) {
        when (action) {
            is MyTariffAction.OnTariffInfoFetched -> prepareCreditPayment()

            is MyTariffAction.OnCreditPaymentButtonClick ->
                handleButtonClick(action.button)

            else -> Unit
        }
    }

    private fun MyTariffControllerDelegateHost.prepareCreditPayment() {
        // uiState.value is read inside each callback, not captured beforehand, so the copy starts
        // from the state current after the repository call returns.
        coroutineScope.launchSafe(
            onError = {
                setState(
                    uiState.value.copy(
                        pages = uiState.value.pages.clearPages()
                    )
                )
            },
            block = {
                val creditPayment = myTariffRepository.getCreditPayments()

                creditPaymentAnalytics.onPaymentStatusScreenView()

                setState(
                    uiState.value.copy(
                        pages = uiState.value.pages.fillPages(
                            creditPayment = creditPayment
                        )
                    )
                )
            }
        )
    }

    /**
     * Only pages whose creditPayment is non-null and loading are replaced, which is what makes the
     * !! below hold. A null result from the repository still ends loading, leaving an empty block;
     * pages [loading, none] become [loaded, none].
     */
    private fun ImmutableList<MyTariffUiState.Page>.fillPages(
        creditPayment: TariffDeviceCreditPayment?
    ) = immutableListOf(this.map { page ->
        if (page.creditPayment?.isLoading == true) {
            page.copy(
                creditPayment = page.creditPayment!!.copy(
                    isLoading = false,
                    creditPayment = creditPayment
                )
            )
        } else page
    })

    /**
     * On error the whole block is dropped from loading pages, so the section disappears rather
     * than staying in a loading state; other pages keep theirs.
     */
    private fun ImmutableList<MyTariffUiState.Page>.clearPages() = immutableListOf(map { page ->
        if (page.creditPayment?.isLoading == true) {
            page.copy(
                creditPayment = null
            )
        } else page
    })

    private fun MyTariffControllerDelegateHost.handleButtonClick(
        button: TariffDeviceCreditPayment.Button
    ) {
        // An action string matching neither constant logs no analytics and emits no effect.
        when (button.action) {
            ACTION_MFS_BALANCE_PAGE -> {
                // The balance click reports OPEN_BALANCE_PARAM_NAME, while the schedule click
                // reports its own action string.
                creditPaymentAnalytics.onPaymentStatusClicked(OPEN_BALANCE_PARAM_NAME)

                setEffectSafely(MyTariffEffect.OpenBalancePage)
            }

            ACTION_PAYMENT_SCHEDULE -> {
                creditPaymentAnalytics.onPaymentStatusClicked(
                    ACTION_PAYMENT_SCHEDULE
                )

                // The id comes from the first item of the first page holding loaded payment data.
                // If no page has data or its items are empty, nothing opens, although the click
                // was already logged.
                val installmentId = uiState.value.pages.firstNotNullOfOrNull {
                    it.creditPayment?.creditPayment
                }?.items?.firstOrNull()?.id

                if (installmentId != null) {
                    setEffectSafely(
                        MyTariffEffect.OpenPaymentCalendar(
                            launcher = PaymentCalendarLauncher(
                                contractId = installmentId
                            )
                        )
                    )
                }
            }
        }
    }

}

// payment status
private const val ACTION_MFS_BALANCE_PAGE = "mfsBalancePage"
private const val ACTION_PAYMENT_SCHEDULE = "paymentSchedule"
private const val OPEN_BALANCE_PARAM_NAME = "pay"
