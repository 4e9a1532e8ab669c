/*
 * Drives the e-signature start screen. On creation it fetches the intermediate screen from
 * EsignRepository and maps it into UI state. On the init action it requests a flow id and emits an
 * effect that opens the browser screen with it. Both requests run through launchSafe with the
 * shared onError, which puts lceState back to Content and shows an error snackbar. Order and
 * tariff ids are chosen by launcher.orderType from either MNP storage or the current sale order.
 */
package kz.zalvafen.esign.impl.presentation.screen.init

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.esign.api.domain.model.EsignOrderType
import kz.zalvafen.esign.api.presentation.screen.init.EsignInitLauncher
import kz.zalvafen.esign.impl.domain.repository.EsignRepository
import kz.zalvafen.esign.impl.presentation.analytics.EsignAnalytics
import kz.zalvafen.esign.impl.presentation.mapper.ScreenDvoMapper
import kz.zalvafen.esign.impl.presentation.screen.vlink.VlinkLauncher
import kz.zalvafen.eshop.libraries.common.R
import kz.zalvafen.mnp.api.domain.repository.MnpLocalStorageRepository
import kz.zalvafen.payment.api.domain.repository.CurrentSaleOrderRepository

internal class EsignInitViewModel(
    private val launcher: EsignInitLauncher,
    private val esignRepository: EsignRepository,
    private val screenDvoMapper: ScreenDvoMapper,
    private val currentSaleOrderRepository: CurrentSaleOrderRepository,
    private val mnpLocalStorageRepository: MnpLocalStorageRepository,
    private val esignAnalytics: EsignAnalytics,
) : ReplyViewModel<
        EsignInitAction,
        EsignInitUiState,
        EsignInitEffect
        >(
    initialUiState = EsignInitUiState()
) {
    // Loading starts as soon as the view model is built, so the screen content arrives without any
    // user action.
    init {
        getEsignInitScreen()
    }

    override fun action(action: EsignInitAction) {
        when (action) {
            is EsignInitAction.OnBackClicked -> onBackPressed()
            is EsignInitAction.OnInitEsignClicked -> initEsign()
        }
    }

    private fun onBackPressed() {
        setEffectSafely(EsignInitEffect.CloseScreen)
    }

    private fun initEsign() {
        esignAnalytics.onEsignInitClick()
        // Loading is shown before the coroutine starts, and both the success path and onError
        // reset it to Content so the spinner never stays.
        setState(uiState.value.copy(lceState = LCEState.Loading))

        viewModelScope.launchSafe(
            onError = ::onError,
        ) {
            // The returned flowId is passed on unchanged as the vlink of the next screen.
            val flowId = esignRepository.initEsign(
                tariffId = getTariffIdByOrderType(launcher.orderType),
                orderId = getOrderIdByOrderType(launcher.orderType)
            )

            setState(uiState.value.copy(lceState = LCEState.Content))
            setEffect(
                EsignInitEffect.OpenEsignBrowserScreen(
                    launcher = VlinkLauncher(
                        vlink = flowId,
                        orderType = launcher.orderType,
                        orderId = getOrderIdByOrderType(launcher.orderType)
                    )
                )
            )
        }
    }

    private fun getEsignInitScreen() {
        viewModelScope.launchSafe(
            onError = ::onError,
        ) {
            val screen = esignRepository.getSignEdsIntermediate()

            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    screen = screenDvoMapper.map(screen)
                )
            )
        }
    }

    // A non-null error message is shown as is; with a null message the generic resource string is
    // used instead.
    private suspend fun onError(error: Throwable) {
        setState(uiState.value.copy(lceState = LCEState.Content))

        setEffect(
            EsignInitEffect.ShowSnackbar(
                message = error.message?.let { ResourceText.String(it) } ?: ResourceText.Res(R.string.eshop_something_went_wrong_warning),
                snackbarType = SnackbarType.Error
            )
        )
    }

    // SIM_MNP reads MNP storage and SIM_SALE reads the current sale order; any other order type
    // yields 0L.
    private fun getOrderIdByOrderType(orderType: EsignOrderType): Long {
        return when (orderType) {
            EsignOrderType.SIM_MNP -> mnpLocalStorageRepository.getOrderId()
            EsignOrderType.SIM_SALE -> currentSaleOrderRepository.orderId
            else -> 0L
        }
    }

    // Mirrors getOrderIdByOrderType, except that any order type other than SIM_MNP or SIM_SALE
    // yields 1.
    private fun getTariffIdByOrderType(orderType: EsignOrderType): Int {
        return when (orderType) {
            EsignOrderType.SIM_MNP -> mnpLocalStorageRepository.getTariffId()
            EsignOrderType.SIM_SALE -> currentSaleOrderRepository.tariffId
            else -> 1
        }
    }
}
