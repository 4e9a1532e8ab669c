/*
 * Runs the broker loan order screen by turning each user action into state updates or one-off
 * effects, starting from state built out of the launcher's order data. The typed sum is limited in
 * length, stripped to digits and checked against the order's minimum and maximum amounts. The
 * period is not typed: a separate period screen is opened, and its choice comes back through a
 * navigation result. The main button sends the sum and period to the repository, then opens the
 * person edit screen on success, or shows an error result screen or a snackbar on failure. A
 * loading flag in state stops a second submit while one is running.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.order

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.ErrorState
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ChannelViewModel
import kz.zalvafen.mfs.common.presentation.ext.errorTextOrDefault
import kz.zalvafen.mfs.common.util.toThousandsSeparatedString
import kz.zalvafen.mfs.credit.broker.impl.R
import kz.zalvafen.mfs.credit.broker.impl.domain.repository.BrokerRepository
import kz.zalvafen.mfs.credit.broker.impl.presentation.analytics.BrokerOrderAnalytics
import kz.zalvafen.mfs.credit.broker.impl.presentation.mapper.ScreenDvoMapper
import kz.zalvafen.mfs.credit.broker.impl.presentation.model.OrderDvo
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.period.BrokerPeriodLauncher
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.person.BrokerEditPersonBehavior
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.result.error.BrokerErrorResultScreenBehavior
import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.EditPersonLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

class BrokerOrderViewModel(
    private val launcher: BrokerOrderLauncher,
    private val brokerRepository: BrokerRepository,
    private val analytics: BrokerOrderAnalytics,
    private val screenDvoMapper: ScreenDvoMapper,
) : ChannelViewModel<BrokerOrderAction, BrokerOrderUiState, BrokerOrderEffect>(
    initialUiState = BrokerOrderUiState(
        language = launcher.language,
        toolbarTitle = launcher.order.title,
        sumInputDescription = launcher.order.principal.placeholder,
        sumInputLabel = launcher.order.principal.label,
        sumInputItems = ImmutableList(launcher.order.principal.chips),
        periodInputLabel = launcher.order.period.label,
        buttonText = launcher.order.buttonText,
    ),
) {

    override fun action(action: BrokerOrderAction) {
        when (action) {
            is BrokerOrderAction.OnBackButtonClicked -> onBackButtonClicked()
            is BrokerOrderAction.OnMainButtonClicked -> onMainButtonClicked()
            is BrokerOrderAction.OnSumChanged -> onSumChanged(action.sum)
            is BrokerOrderAction.OnSumItemSelected -> onSumItemSelected(action.item)
            is BrokerOrderAction.OnPeriodSelectWidgetClicked -> onPeriodSelectWidgetClicked()
            is BrokerOrderAction.OnNavigationResult -> onNavigationResult(action.result)
        }
    }

    private fun onBackButtonClicked() {
        setEffectSafely(BrokerOrderEffect.CloseScreen)
    }

    /**
     * Submits only when no request is running, a period has been picked and the sum parses as an
     * Int. Otherwise it returns without feedback: an empty sum gives null from toIntOrNull, so
     * nothing happens.
     */
    private fun onMainButtonClicked() {
        if (uiState.value.isButtonLoading) return
        val periodItem = uiState.value.periodInputSelectedItem ?: return
        val sumText = uiState.value.sum.toIntOrNull() ?: return
        // The loading flag is set inside block and cleared in onFinally, so the button spinner
        // covers exactly the request and the navigation that follows it.
        viewModelScope.launchSafe(
            onError = { error ->
                val errorState = (error as? ApiError)?.errorState
                if (errorState is ErrorState.Screen) {
                    // Only an ApiError whose state is a screen error gets a full result screen,
                    // built from that state by the mapper. Every other failure falls through to
                    // the snackbar below.
                    setEffect(
                        BrokerOrderEffect.OpenResultScreen(
                            launcher = ResultLauncher(
                                behavior = BrokerErrorResultScreenBehavior(
                                    screenDvoMapper.map(
                                        errorState
                                    )
                                )
                            )

                        )
                    )
                } else {
                    setEffect(BrokerOrderEffect.ShowSnackbar(error.errorTextOrDefault, SnackbarType.Error))
                }
                analytics.onContinueClicked(false)
            },
            onFinally = {
                setState(uiState.value.copy(isButtonLoading = false))
            },
            block = {
                setState(uiState.value.copy(isButtonLoading = true))
                brokerRepository.updateOrder(launcher.order.id, sumText, periodItem.value)
                setEffect(
                    BrokerOrderEffect.OpenEditPersonScreen(
                        launcher = EditPersonLauncher(
                            false,
                            resultKey = BrokerOrderViewModel::class.java.name,
                            behavior = BrokerEditPersonBehavior(orderId = launcher.order.id)
                        )
                    )
                )

                analytics.onContinueClicked(true)
            }
        )
    }

    /**
     * The length check runs on the raw input before filtering. With a maxAmount of 500000 (6
     * digits), a 7-character input is rejected and the previous sum stays in state.
     */
    private fun onSumChanged(sum: String) {
        val maxSumLength = launcher.order.principal.maxAmount.toString().length
        if (sum.length > maxSumLength) return
        // Keeps only digits and drops leading zeros, so "00150" becomes "150" and "000" becomes an
        // empty string. Any change clears the chip selection, because the text no longer has to
        // match a chip.
        val digitsString = sum.filter { char ->
            char.isDigit()
        }.trimStart('0')
        validateSum(digitsString)
        setState(uiState.value.copy(sum = digitsString, sumInputSelectedItem = null))
    }

    /**
     * Reuses the typed-input path so chip values get the same filtering and validation. The
     * selection is set afterwards because onSumChanged resets it to null.
     */
    private fun onSumItemSelected(item: OrderDvo.InputItemDvo) {
        onSumChanged(item.value.toString())
        setState(uiState.value.copy(sumInputSelectedItem = item))
    }

    private fun onPeriodSelectWidgetClicked() {
        setEffectSafely(
            BrokerOrderEffect.OpenPeriodScreen(
                launcher = BrokerPeriodLauncher(
                    resultKey = BrokerOrderViewModel::class.java.name,
                    title = launcher.order.period.title,
                    items = launcher.order.period.items,
                )
            )
        )
    }

    /**
     * Only an InputItemDvo is taken, as the chosen period. Any other result, such as one from the
     * edit screen, changes nothing.
     */
    private fun onNavigationResult(result: Any?) {
        when (result) {
            is OrderDvo.InputItemDvo -> setState(uiState.value.copy(periodInputSelectedItem = result))
        }
    }

    /**
     * A blank sum clears the error, so an empty field shows no complaint. A digit string too long
     * for Int returns early and leaves the previous error in place.
     */
    private fun validateSum(sum: String) {
        if (sum.isBlank()) {
            setState(uiState.value.copy(sumInputErrorText = null))
            return
        }
        val sumInt = sum.toIntOrNull() ?: return
        // With a minAmount of 10000, the sum "5000" gets the minimum error formatted with the
        // minimum amount. A sum inside the bounds gets null, which clears an earlier error.
        val error = when {
            sumInt < launcher.order.principal.minAmount -> {
                ResourceText.Res(
                    R.string.mfs_sum_min,
                    launcher.order.principal.minAmount.toThousandsSeparatedString(),
                )
            }

            sumInt > launcher.order.principal.maxAmount -> {
                ResourceText.Res(
                    R.string.mfs_sum_max,
                    launcher.order.principal.maxAmount.toThousandsSeparatedString(),
                )
            }

            else -> null
        }
        setState(uiState.value.copy(sumInputErrorText = error))
    }
}
