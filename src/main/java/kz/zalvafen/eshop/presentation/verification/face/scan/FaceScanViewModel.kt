/*
 * Runs the face scan screen through one LiveData of ViewState. On launch it publishes the liveness
 * server address from the repository. After the liveness check it posts Loading, reports the pass
 * or fail result to the repository in a coroutine, and then posts a success or failure page state.
 * Errors from either report are mapped by onError.
 */
package kz.zalvafen.eshop.presentation.verification.face.scan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.eshop.domain.exception.UserVerificationFailedException
import kz.zalvafen.eshop.domain.model.LoadingType
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.eshop.domain.repository.EshopDocumentVerificationRepository

internal class FaceScanViewModel(
    private val documentVerificationRepository: EshopDocumentVerificationRepository
) : ViewModel() {

    /**
     * Written only with postValue, so it can be set from any thread. If several values are posted
     * before the main thread runs, observers see only the last one, so a fast result can replace
     * Loading before Loading is shown.
     */
    private val _viewState = MutableLiveData<ViewState<FaceScanPageViewState>>()
    val viewState: LiveData<ViewState<FaceScanPageViewState>> = _viewState

    fun onFaceScanPageLaunched() {
        _viewState.postValue(
            ViewState.Data(
                data = FaceScanPageViewState.VeriliveServerUrlFetched(
                    veriliveServerUrl = veriliveServerUrl
                )
            )
        )
    }

    /**
     * Read through the repository on every access and not cached, so each page launch posts
     * whatever the repository holds at that moment.
     */
    private val veriliveServerUrl: String
        get() = documentVerificationRepository.veriliveServerUrl

    /**
     * Loading is posted before the request starts, so the page shows progress until the result
     * state replaces it.
     */
    fun onLivenessPassed(
        orderType: OrderType,
        faceVerificationId: String
    ) {
        onLoading()
        sendFaceVerificationId(
            orderType = orderType,
            faceVerificationId = faceVerificationId
        )
    }

    fun onLivenessFailed(orderType: OrderType) {
        onLoading()
        sendFaceVerificationFailedStatus(orderType = orderType)
    }

    private fun sendFaceVerificationId(
        orderType: OrderType,
        faceVerificationId: String
    ) {
        // FaceScanSucceed is posted only after sendFaceVerificationId returns. If the call throws,
        // the post is skipped and the throwable goes to the onError handler passed to launchSafe.
        viewModelScope.launchSafe(
            onError = ::onError,
            block = {
                documentVerificationRepository.sendFaceVerificationId(
                    orderType = orderType,
                    faceVerificationId = faceVerificationId
                )
                _viewState.postValue(
                    ViewState.Data(data = FaceScanPageViewState.FaceScanSucceed)
                )
            }
        )
    }

    private fun sendFaceVerificationFailedStatus(orderType: OrderType) {
        viewModelScope.launchSafe(
            onError = ::onError,
            block = {
                documentVerificationRepository.sendFaceVerificationFailedStatus(orderType = orderType)
                _viewState.postValue(
                    ViewState.Data(data = FaceScanPageViewState.FaceScanFailed)
                )
            }
        )
    }

    /**
     * UserVerificationFailedException counts as a page outcome and is posted as Data with
     * UserVerificationFailed. Any other throwable becomes a generic Error state.
     */
    private fun onError(throwable: Throwable) {
        if (throwable is UserVerificationFailedException) {
            _viewState.postValue(
                ViewState.Data(data = FaceScanPageViewState.UserVerificationFailed)
            )
        } else {
            _viewState.postValue(ViewState.Error(throwable = throwable))
        }
    }

    private fun onLoading() {
        _viewState.postValue(ViewState.Loading(loadingType = LoadingType.Progress))
    }
}
