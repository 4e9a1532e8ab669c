/*
 * Runs the QR-based eSIM setup screen: it seeds the UI state with the operator and the launcher's
 * LPA code, turns user actions into one-off effects and records analytics. A back click emits a
 * close effect. A share click emits a share effect carrying the QR bitmap, then logs an event
 * whose kind and payload depend on the launcher's order type.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.qr

import android.graphics.Bitmap
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.mnp.api.domain.repository.MnpLocalStorageRepository
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.payment.api.domain.repository.CurrentSaleOrderRepository
import kz.zalvafen.setup.sim.api.presentation.screen.setup.EsimSetUpPageLauncher
import kz.zalvafen.setup.sim.impl.presentation.analytics.SetupSimAnalytics

internal class EsimSetupByQrViewModel(
    private val launcher: EsimSetUpPageLauncher,
    private val operatorType: OperatorType,
    private val mnpLocalStorageRepository: MnpLocalStorageRepository,
    private val currentSaleOrderRepository: CurrentSaleOrderRepository,
    private val setupSimAnalytics: SetupSimAnalytics,
) : ReplyViewModel<EsimSetupByQrAction, EsimSetupByQrUiState, EsimSetupByQrEffect>(
    initialUiState = EsimSetupByQrUiState(operatorType = operatorType, esimLpaCode = launcher.esimLpaCode)
) {

    /**
     * Runs once when the ViewModel is created; MNP and SALE orders skip the generic open-screen
     * event.
     */
    init {
        if (launcher.orderType != OrderType.MNP && launcher.orderType != OrderType.SALE) {
            setupSimAnalytics.onOpenEsimSetupScreen()
        }
    }

    override fun action(action: EsimSetupByQrAction) {
        when (action) {
            is EsimSetupByQrAction.OnBackClicked -> setEffectSafely(EsimSetupByQrEffect.CloseScreen)
            is EsimSetupByQrAction.OnShareQrButtonClicked -> onShareQrButtonClicked(
                qrCodeBitmap = action.bitmap
            )
        }
    }

    /**
     * The share effect is emitted before analytics run, so a failing analytics call happens only
     * after the share was already requested.
     */
    fun onShareQrButtonClicked(qrCodeBitmap: Bitmap) {
        setEffectSafely(EsimSetupByQrEffect.ShareImage(qrCodeBitmap))
        sendShareQrAnalytics()
    }

    private fun sendShareQrAnalytics() {
        when (launcher.orderType) {
            OrderType.MNP -> setupSimAnalytics.onMnpShareQrButtonClicked(phoneNumber = portingPhoneNumber)
            OrderType.SALE -> setupSimAnalytics.onSaleShareQrButtonClicked(phoneNumberPrice = sellingPhoneNumberPrice)
            else -> setupSimAnalytics.onShareButtonClicked()
        }
    }

    /**
     * Read again on each access, so MNP analytics get the porting number stored at click time
     * rather than at screen creation.
     */
    private val portingPhoneNumber: String
        get() = mnpLocalStorageRepository.getPortingPhoneNumber()

    private val sellingPhoneNumberPrice: Int
        get() = currentSaleOrderRepository.phoneNumberPrice
}
