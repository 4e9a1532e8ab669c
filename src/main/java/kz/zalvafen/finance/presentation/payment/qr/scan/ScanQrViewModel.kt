/*
 * Runs the QR scanning screen. On creation it logs the page visit and checks access. It then turns
 * each detected QR link into decrypted payment data. Every result is published on viewState as a
 * ViewState wrapped in Event: progress first, then a hidden loader, a warning page, a decoded QR
 * or an error. The oldQrLink field is shared by onQrLinkDetected and the result handlers, so
 * repeat detections of one link are blocked until its decryption finishes.
 */
package kz.zalvafen.finance.presentation.payment.qr.scan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.zalvafen.core.domain.Response
import kz.zalvafen.core.domain.util.Event
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.model.LoadingType
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.finance.domain.analytics.AccessAnalytics
import kz.zalvafen.finance.domain.analytics.QrPayAnalytics
import kz.zalvafen.finance.domain.model.access.AccessDeniedException
import kz.zalvafen.finance.domain.model.payment.qr.Qr
import kz.zalvafen.finance.domain.repository.AccessRepository
import kz.zalvafen.finance.domain.repository.QrPaymentRepository
import kz.zalvafen.finance.presentation.mapper.payment.qr.QrUiMapper
import kz.zalvafen.finance.presentation.warning.WarningLauncher
import kotlin.coroutines.CoroutineContext

class ScanQrViewModel(
    private val qrPayRepository: QrPaymentRepository,
    private val qrUiMapper: QrUiMapper,
    private val qrPayAnalytics: QrPayAnalytics,
    private val ioContext: CoroutineContext = Dispatchers.IO,

    private val accessRepository: AccessRepository,
    private val accessAnalytics: AccessAnalytics
) : ViewModel() {

    private val _viewState = MutableLiveData<Event<ViewState<ScanQrViewState>>>()
    val viewState: LiveData<Event<ViewState<ScanQrViewState>>> = _viewState

    /**
     * Holds the link currently being decrypted. The success and error handlers reset it to empty,
     * so scanning the same code again starts a new request.
     */
    private var oldQrLink: String = ""

    init {
        qrPayAnalytics.onQrMainPageClick()
        checkAccess()
    }

    fun onQrLinkDetected(qrLink: String) {
        // Empty links are ignored, and so is the link already in flight. For example, if the same
        // link is reported twice before the first request returns, only one decryption is started.
        if (qrLink != oldQrLink && qrLink.isNotEmpty()) {
            _viewState.postValue(Event(ViewState.Loading(LoadingType.Progress)))

            oldQrLink = qrLink
            viewModelScope.launch {
                decryptLink(qrLink)
            }
        }
    }

    /**
     * Shows progress before calling the repository. On success the loader is hidden. An
     * AccessDeniedException becomes a warning page built from its title, text and button text,
     * with its code logged. Any other error only hides the loader.
     */
    private fun checkAccess() {
        _viewState.value = Event(ViewState.Loading(LoadingType.Progress))

        viewModelScope.launchSafe(catchBlock = { err ->
            if (err is AccessDeniedException) {
                accessAnalytics.onWarningShowed("qr-pay", err.accessDenied.code)
                val warningLauncher = WarningLauncher(
                    err.accessDenied.title, err.accessDenied.text, err.accessDenied.btnText
                )
                val viewState = ScanQrViewState.ShowWarningPage(warningLauncher)
                _viewState.postValue(Event(ViewState.Data(viewState)))
            } else {
                _viewState.postValue(Event(ViewState.Data(ScanQrViewState.HideLoader)))
            }
        }, tryBlock = {
            accessRepository.checkAccess()
            _viewState.postValue(Event(ViewState.Data(ScanQrViewState.HideLoader)))
        })
    }

    /**
     * The repository call and both handlers run on ioContext, which is why they publish with
     * postValue instead of setting value directly.
     */
    private suspend fun decryptLink(link: String): Unit = withContext(ioContext) {
        when (val response = qrPayRepository.decryptLink(link)) {
            is Response.Success -> onLinkDecrypted(response.data as Qr)
            is Response.Failure -> onError(response.data)
        }
    }

    private fun onLinkDecrypted(qr: Qr) {
        qrPayAnalytics.onQrScanned(true, qr.merchantName)
        oldQrLink = ""
        _viewState.postValue(Event(ViewState.Data(ScanQrViewState.OnLinkDecrypted(qrUiMapper.map(qr)))))
    }

    private fun onError(error: Throwable) {
        qrPayAnalytics.onQrScanned(false, "")
        oldQrLink = ""
        _viewState.postValue(Event(ViewState.Error(error)))
    }
}
