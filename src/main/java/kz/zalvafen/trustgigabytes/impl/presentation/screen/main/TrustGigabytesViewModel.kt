/*
 * Drives the trust-gigabytes screen: on creation it loads the offer from the repository into the
 * UI state, then turns user actions into state changes, navigation and analytics events. The
 * chosen option lives in selectedOption and is mirrored by the selected flags of the response's
 * options. Buying takes two steps. The payment button opens a confirm page, and only when that
 * page reports the agree result through OnResult is the purchase sent to the repository. After
 * that the success page opens, or an error snackbar appears.
 */
package kz.zalvafen.trustgigabytes.impl.presentation.screen.main

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher
import kz.zalvafen.success.api.presentation.screen.success.mapper.ScreenDvoMapper
import kz.zalvafen.trustgigabytes.impl.domain.model.TrustGigabytesResponse
import kz.zalvafen.trustgigabytes.impl.domain.repository.TrustGigabytesRepository
import kz.zalvafen.trustgigabytes.impl.presentation.analytics.TrustGigabytesAnalytics
import kz.zalvafen.trustgigabytes.impl.presentation.mapper.TrustGigabytesConfirmBottomSheetDvoMapper
import kz.zalvafen.trustgigabytes.impl.presentation.screen.confirm.ConfirmTrustGigabytesLauncher

internal class TrustGigabytesViewModel(
    private val trustGigabytesRepository: TrustGigabytesRepository,
    private val navigator: TrustGigabytesNavigator,
    private val trustGigabytesConfirmBottomSheetDvoMapper: TrustGigabytesConfirmBottomSheetDvoMapper,
    private val screenDvoMapper: ScreenDvoMapper,
    private val analytics: TrustGigabytesAnalytics,
    operatorType: OperatorType
) : ReplyViewModel<TrustGigabytesAction, TrustGigabytesUiState, TrustGigabytesEffect>(
    initialUiState = TrustGigabytesUiState(operatorType = operatorType)
) {

    /**
     * Loading starts as soon as the view model is built, so the screen needs no separate load
     * action.
     */
    init {
        fetchInitialData()
    }

    override fun action(action: TrustGigabytesAction) {
        when (action) {
            is TrustGigabytesAction.OnOptionClicked -> onOptionClicked(action.option)
            is TrustGigabytesAction.OnGetTrustPaymentBtnClicked -> onGetTrustPaymentBtnClicked()
            is TrustGigabytesAction.OnResult -> onResult(action.result)
            is TrustGigabytesAction.OnActionBtnClick -> onActionBtnClick(action.code)
            is TrustGigabytesAction.OnBackPressed -> navigator.back()
        }
    }

    /**
     * Any result other than the exact string "OnAgreeBtnClick", null included, is ignored.
     */
    private fun onResult(result: Any?) {
        if (result == "OnAgreeBtnClick")
            onConfirmButtonClicked()
    }

    /**
     * The code is reported to analytics before the screen is left.
     */
    private fun onActionBtnClick(code: String) {
        analytics.onRetryBtnClicked(code)
        navigator.back()
    }

    private fun fetchInitialData() {
        viewModelScope.launchSafe(
            onError = { e -> setState(uiState.value.copy(lceState = LCEState.Error(e))) },
            block = {
                val response = trustGigabytesRepository.getTrustGigabytes()
                if (response != null) {
                    // Prefers the option the server marked as selected and falls back to the first
                    // one. With an empty list selectedOption becomes null, which later stops both
                    // the confirm page and the purchase from starting.
                    val option = response.options.find { it.selected } ?: response.options.firstOrNull()
                    setState(uiState.value.copy(lceState = LCEState.Content, trustGigabytesResponse = response, selectedOption = option))
                }
            }
        )
    }

    /**
     * Selection is matched by value, so every option sharing the clicked value gets flagged as
     * selected, and all others are cleared.
     */
    private fun onOptionClicked(option: TrustGigabytesResponse.Option) {
        val trustGigabytesResponse = uiState.value.trustGigabytesResponse
        setState(
            uiState.value.copy(
                trustGigabytesResponse = trustGigabytesResponse.copy(
                    options = trustGigabytesResponse.options.map { it.copy(selected = it.value == option.value) }
                ),
                selectedOption = option.copy(selected = true)
            )
        )
    }

    private fun onGetTrustPaymentBtnClicked() {
        analytics.onGetTrustPaymentBtnClicked()
        // The click is logged and the sheet is mapped even when no option is selected; in that
        // case nothing is opened.
        val bottomSheet = trustGigabytesConfirmBottomSheetDvoMapper.map(uiState.value.trustGigabytesResponse.bottomSheet)
        uiState.value.selectedOption?.let {
            val launcher = ConfirmTrustGigabytesLauncher(bottomSheet = bottomSheet, amount = it.amount, gigabytes = it.value)
            navigator.openConfirmPage(launcher)
        }
    }

    private fun onConfirmButtonClicked() {
        // The option is read once, before the coroutine starts, so the service id and the
        // analytics gigabytes stay tied to it even if the selection changes during the request.
        val selectedOption = uiState.value.selectedOption ?: return
        val serviceId = selectedOption.serviceId
        // On failure an unsuccessful confirm is logged, the loader is hidden and the exception
        // message is shown as an error snackbar, or an empty text when the message is null.
        viewModelScope.launchSafe(
            onError = { e ->
                analytics.onConfirmButtonClicked(isSuccessful = false, gigabytes = selectedOption.getCleanGigabytes())
                setState(uiState.value.copy(isLoaderVisible = false))
                setEffect(TrustGigabytesEffect.ShowSnackbar(
                    message = ResourceText.String(e.message.orEmpty()),
                    snackbarType = SnackbarType.Error
                ))
            },
            block = {
                setState(uiState.value.copy(isLoaderVisible = true))
                trustGigabytesRepository.confirmTrustGigabytes(serviceId)?.let {
                    // Analytics receive only the digits of the option value; for example "10 GB"
                    // is sent as "10". A null repository result skips these events and navigation.
                    analytics.onConfirmButtonClicked(isSuccessful = true, gigabytes = selectedOption.getCleanGigabytes())
                    analytics.onShowSuccessPage(gigabytes = selectedOption.getCleanGigabytes())
                    navigator.openSuccessPage(SuccessLauncher(
                        behavior = TrustGigabytesSuccessBehavior(),
                        pageCode = it.pageCode,
                        screen = screenDvoMapper.map(it.screen),
                    ))
                }
            }
        )
    }

    /**
     * Cleans the gigabytes value by removing all non-digit characters and returns a clean string.
     * It is sent to the analytics.
     */
    private fun TrustGigabytesResponse.Option.getCleanGigabytes() = this.value.filter { it.isDigit() }
}
