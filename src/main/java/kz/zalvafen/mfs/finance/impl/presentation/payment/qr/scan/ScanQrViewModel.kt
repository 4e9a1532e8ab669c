/*
 * Runs the QR scanning screen. On creation it logs a page event and checks "qr-pay" access, which
 * ends in either a warning page or an enabled scanner. Each detected link is first compared with
 * the last one handled. Onay links become an SMS navigation. Any other link is decrypted through
 * the repository on the IO context and ends in a decoded-QR effect or an error effect.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.qr.scan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.core.domain.Response
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.mfs.finance.impl.domain.analytics.AccessAnalytics
import kz.zalvafen.mfs.finance.impl.domain.analytics.QrPayAnalytics
import kz.zalvafen.mfs.finance.impl.domain.model.access.AccessDeniedException
import kz.zalvafen.mfs.finance.impl.domain.model.payment.qr.Qr
import kz.zalvafen.mfs.finance.impl.domain.repository.AccessRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.QrPaymentRepository
import kz.zalvafen.mfs.finance.impl.presentation.mapper.payment.qr.QrUiMapper
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.qr.QrPaymentNavigation
import kz.zalvafen.mfs.finance.impl.presentation.warning.toWarningLauncher

private const val ONAY_BASE_URL = "c.onay.kz"

private const val ONAY_RECIPIENT = "9909"

class ScanQrViewModel(
    private val qrPayRepository: QrPaymentRepository,
    private val qrUiMapper: QrUiMapper,
    private val qrPayAnalytics: QrPayAnalytics,
    private val ioContext: CoroutineContext = Dispatchers.IO,
    private val accessRepository: AccessRepository,
    private val accessAnalytics: AccessAnalytics,
) : ViewModel(), ScreenController<ScanQrAction, ScanQrUiState, ScanQrEffect> by DefaultScreenController(ScanQrUiState()) {

    /**
     * Holds the link currently being processed so that repeated camera detections of the same code
     * are ignored. The decrypt paths clear it, which lets the same code be scanned again.
     */
    private var oldQrLink: String = ""

    init {
        qrPayAnalytics.onQrMainPageClick()
        checkAccess()
    }

    override fun action(action: ScanQrAction) {
        when (action) {
            is ScanQrAction.OnQrLinkDetected -> onQrLinkDetected(action.qrLink)
        }
    }

    private fun onQrLinkDetected(qrLink: String) {
        // The duplicate check runs before the empty check, and an empty link is simply dropped.
        if (qrLink != oldQrLink) {

            if (qrLink.isEmpty()) return

            // This is a plain substring match, so any text containing the Onay host takes the SMS
            // path instead of decryption.
            if (qrLink.isOnayLink()) {
                handleOnayLink(qrLink)
                return
            }

            handleRegularLink(qrLink)
        }
    }

    private fun checkAccess() {
        setState(uiState.value.copy(LCEState.Loading))

        // Only an access-denied failure shows the warning page and leaves the state at Loading.
        // Any other failure enables the scanner just as success does.
        viewModelScope.launchSafe(
            onError = {
                if (it is AccessDeniedException) {
                    accessAnalytics.onWarningShowed("qr-pay", it.accessDenied.code)
                    setEffect(ScanQrEffect.ShowWarningPage(it.accessDenied.toWarningLauncher()))
                } else {
                    setEffect(ScanQrEffect.EnableScanner)
                    setState(uiState.value.copy(LCEState.Content))
                }
            },
        ) {
            accessRepository.checkAccess("qr-pay")
            setEffect(ScanQrEffect.EnableScanner)
            setState(uiState.value.copy(LCEState.Content))
        }
    }

    private fun handleOnayLink(link: String) {
        with(link) {
            val smsCode = substringAfter(ONAY_BASE_URL + "/")
            setEffectSafely(
                ScanQrEffect.NavigateTo(
                    QrPaymentNavigation.ToSmsPage(
                        ONAY_RECIPIENT,
                        smsCode,
                    ),
                ),
            )
            // Emitted after the SMS navigation, so the two navigation effects arrive in that
            // order.
            setEffectSafely(
                ScanQrEffect.NavigateTo(
                    QrPaymentNavigation.Back,
                ),
            )

            qrPayAnalytics.onOnayQrLinkReceived()
            // Unlike the decrypt paths, this is never cleared here. Further detections of the same
            // Onay code are ignored until a different non-empty link is seen.
            oldQrLink = this

        }
    }

    private fun handleRegularLink(link: String) {
        setState(uiState.value.copy(LCEState.Loading))
        // Set before the coroutine starts, so detections that arrive while decryption is running
        // are treated as duplicates.
        oldQrLink = link
        viewModelScope.launchSafe {
            decryptLink(link)
            // Reached after either decrypt branch, so Loading is always replaced by Content once
            // the repository answers.
            setState(uiState.value.copy(LCEState.Content))
        }
    }

    private suspend fun decryptLink(link: String) {
        // Both the repository call and the resulting effect are made on ioContext, which is
        // injectable and defaults to Dispatchers.IO.
        withContext(ioContext) {
            when (val response = qrPayRepository.decryptLink(link)) {
                is Response.Success -> onLinkDecrypted(response.data)
                is Response.Failure -> onError()
            }
        }
    }

    private suspend fun onLinkDecrypted(qr: Qr) {
        qrPayAnalytics.onQrScanned(true, qr.getMerchantName())
        oldQrLink = ""

        setEffect(ScanQrEffect.OnLinkDecrypted(qrUiMapper.map(qr)))
    }

    private suspend fun onError() {
        qrPayAnalytics.onQrScanned(false, "")
        oldQrLink = ""

        setEffect(ScanQrEffect.ShowError)
    }

    private fun String.isOnayLink(): Boolean {
        return contains(ONAY_BASE_URL)
    }
}
