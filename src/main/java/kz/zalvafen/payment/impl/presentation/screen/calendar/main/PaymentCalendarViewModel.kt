/*
 * Loads the payment calendar for the launcher's contract and turns user actions into one-off
 * screen effects. Loading starts in init and again on retry, moving the state through Loading to
 * either Content with mapped years or Error. Payment taps log analytics and open details only when
 * the item carries a bottom sheet. A pay result returned from navigation opens the balance screen.
 */
package kz.zalvafen.payment.impl.presentation.screen.calendar.main

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.payment.api.presentation.analytics.CreditPaymentAnalytics
import kz.zalvafen.payment.api.presentation.screen.calendar.main.PaymentCalendarLauncher
import kz.zalvafen.payment.impl.domain.repository.PaymentCalendarRepository
import kz.zalvafen.payment.impl.presentation.mapper.PaymentCalendarDvoMapper
import kz.zalvafen.payment.impl.presentation.model.PaymentCalendarItemDvo
import kz.zalvafen.payment.impl.presentation.navigation.PaymentCalendarPayResult
import kz.zalvafen.payment.impl.presentation.screen.calendar.details.PaymentCalendarDetailsLauncher

internal class PaymentCalendarViewModel(
    private val launcher: PaymentCalendarLauncher,
    private val paymentCalendarRepository: PaymentCalendarRepository,
    private val paymentCalendarDvoMapper: PaymentCalendarDvoMapper,
    private val creditPaymentAnalytics: CreditPaymentAnalytics,
) : ReplyViewModel<PaymentCalendarAction, PaymentCalendarUiState, PaymentCalendarEffect>(
    initialUiState = PaymentCalendarUiState(),
) {

    init {
        loadPaymentCalendar()
    }

    override fun action(action: PaymentCalendarAction) {
        when (action) {
            is PaymentCalendarAction.OnBackPressed -> {
                setEffectSafely(PaymentCalendarEffect.CloseScreen)
            }

            is PaymentCalendarAction.OnRetryClicked -> {
                loadPaymentCalendar()
            }

            is PaymentCalendarAction.OnPaymentClicked -> {
                onPaymentClicked(action.item)
            }

            is PaymentCalendarAction.OnInterceptionNavigationResult -> {
                handleNavigationResult(action.result)
            }
        }
    }

    private fun loadPaymentCalendar() {
        // Resets to Loading before each request so that a retry replaces an earlier Error; the
        // copy keeps the years already shown.
        setState(uiState.value.copy(lceState = LCEState.Loading))
        viewModelScope.launchSafe(
            onError = { error ->
                setState(uiState.value.copy(lceState = LCEState.Error(error)))
            },
        ) {
            val calendar = paymentCalendarRepository.getPaymentCalendar(launcher.contractId)
            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    years = paymentCalendarDvoMapper.map(calendar),
                )
            )
        }
    }

    private fun onPaymentClicked(item: PaymentCalendarItemDvo) {
        // Analytics are sent for every tap, before the bottom-sheet check, so taps on items
        // without details are still logged.
        creditPaymentAnalytics.onCalendarDetailClicked(item.type.name)
        val bottomSheet = item.bottomSheet ?: return
        // This local launcher shadows the property only within this method; the contract launcher
        // used for loading is unchanged.
        val launcher = PaymentCalendarDetailsLauncher(
            status = item.type,
            bottomSheet = bottomSheet,
        )
        setEffectSafely(PaymentCalendarEffect.OpenPaymentDetails(launcher))
    }

    private fun handleNavigationResult(result: Any?) {
        // Results of any other type, including null, are ignored.
        when (result) {
            is PaymentCalendarPayResult -> {
                setEffectSafely(PaymentCalendarEffect.OpenMfsBalance)
            }
        }
    }
}
