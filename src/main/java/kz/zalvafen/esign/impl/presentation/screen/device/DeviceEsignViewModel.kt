/*
 * Drives the device e-sign screen. A click marks the button as loading, then a coroutine picks the
 * operator's callback link, reads the stored session id and asks EsignRepository for a device
 * link. It then emits an effect that opens that link in the browser screen. Back emits a close
 * effect, and failures are stored as an error lceState.
 */
package kz.zalvafen.esign.impl.presentation.screen.device

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.esign.api.presentation.screen.device.DeviceEsignLauncher
import kz.zalvafen.esign.impl.domain.repository.EsignRepository
import kz.zalvafen.esign.impl.presentation.screen.vlink.VlinkLauncher
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository

internal class DeviceEsignViewModel(
    private val launcher: DeviceEsignLauncher,
    private val esignRepository: EsignRepository,
    private val eshopLocalStorageRepository: EshopLocalStorageRepository,
    private val operatorType: OperatorType,
) : ReplyViewModel<DeviceEsignAction, DeviceEsignUiState, DeviceEsignEffect>(
    initialUiState = DeviceEsignUiState(),
) {

    /**
     * The when is used as an expression, so it must cover every DeviceEsignAction, and a new
     * action needs a branch here.
     */
    override fun action(action: DeviceEsignAction) = when (action) {
        is DeviceEsignAction.OnInitDeviceEsignClicked -> onInitDeviceEsignClicked()
        is DeviceEsignAction.OnBackClicked -> onBackClicked()
    }

    private fun onInitDeviceEsignClicked() {
        // The flag is set before the coroutine starts, and openEsignBrowser clears it after the
        // link arrives.
        setState(
            uiState.value.copy(
                isButtonLoading = true,
            )
        )
        viewModelScope.launchSafe(
            onError = ::onError,
            block = {
                val link = when (operatorType) {
                    // No else branch, so any new OperatorType value needs its own callback link
                    // before this compiles.
                    OperatorType.Talrevia -> DEVICE_ESIGN_CALLBACK_TALREVIA
                    OperatorType.Tele2 -> DEVICE_ESIGN_CALLBACK_TELE2
                }
                val sessionId = eshopLocalStorageRepository.getSessionId()
                val orderId = launcher.orderId
                val deviceLink = esignRepository.initDeviceEsign(
                    link,
                    orderId,
                    sessionId,
                )
                openEsignBrowser(deviceLink)
            }
        )
    }

    /**
     * Reached only after initDeviceEsign returns. It pairs the returned link with the order type
     * and id from the incoming launcher.
     */
    private fun openEsignBrowser(link: String) {
        val vlinkLauncher = VlinkLauncher(
            vlink = link,
            orderType = launcher.orderType,
            orderId = launcher.orderId
        )
        setState(
            uiState.value.copy(
                isButtonLoading = false,
            )
        )
        setEffectSafely(
            DeviceEsignEffect.OpenEsignBrowserScreen(vlinkLauncher)
        )
    }

    private fun onBackClicked() {
        setEffectSafely(
            DeviceEsignEffect.CloseScreen,
        )
    }

    /**
     * Passed to launchSafe as its onError handler. It puts the throwable into LCEState.Error so
     * the screen can render it from uiState.
     */
    private fun onError(throwable: Throwable) {
        setState(
            uiState.value.copy(
                lceState = LCEState.Error(throwable),
            )
        )
    }
}
