/*
 * Drives the document validation screen through one LiveData of ViewState values. The launch
 * callback stores the order type and posts the rows that ScannedDocumentInfoListDataFactory builds
 * from the scanned document. The confirm callback logs an analytics event, posts Loading, and then
 * runs the image uploads and the document info call in one coroutine, ending in either success or
 * Error. The orderType field is shared by the analytics, upload and send steps, so the launch
 * callback has to run before the confirm callback; otherwise every step uses the MNP default.
 */
package kz.zalvafen.eshop.presentation.verification.document.validation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.coroutineScope
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.eshop.domain.analytics.MnpAnalytics
import kz.zalvafen.eshop.domain.analytics.MobileNumberSaleAnalytics
import kz.zalvafen.eshop.domain.model.LoadingType
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.eshop.domain.models.verification.ScannedDocumentData
import kz.zalvafen.eshop.domain.repository.EshopDocumentVerificationRepository
import kz.zalvafen.eshop.domain.repository.MnpLocalStorageRepository
import kz.zalvafen.eshop.presentation.verification.mappers.ScannedDocumentUiModelMapper
import kz.zalvafen.eshop.presentation.verification.models.ScannedDocumentDVO

class DocumentValidationViewModel(
    private val documentVerificationRepository: EshopDocumentVerificationRepository,
    private val scannedDocumentUiModelMapper: ScannedDocumentUiModelMapper,
    private val scannedDocumentInfoListDataFactory: ScannedDocumentInfoListDataFactory,
    private val mnpLocalStorageRepository: MnpLocalStorageRepository,
    private val mnpAnalytics: MnpAnalytics,
    private val mobileNumberSaleAnalytics: MobileNumberSaleAnalytics
) : ViewModel() {

    private val _viewState = MutableLiveData<ViewState<DocumentValidationPageViewState>>()
    val viewState: LiveData<ViewState<DocumentValidationPageViewState>> = _viewState

    /**
     * Defaults to MNP until onDocumentValidationPageLaunched overwrites it, and is read by every
     * analytics and repository call below.
     */
    private var orderType: OrderType = OrderType.MNP

    fun onDocumentValidationPageLaunched(
        orderType: OrderType,
        scannedDocumentUiModel: ScannedDocumentDVO
    ) {
        // Stored before anything else so that the later confirm flow reports and uploads under the
        // same order type the page was opened with.
        this.orderType = orderType
        val scannedDocumentInfoList =
            scannedDocumentInfoListDataFactory.getScannedDocumentInfoList(scannedDocumentUiModel)

        // postValue hands the value to the main thread, so this can be called from any thread;
        // observers get the rows wrapped as ViewState.Data.
        _viewState.postValue(
            ViewState.Data(
                DocumentValidationPageViewState.ScannedDocumentFetched(
                    scannedDocumentInfoList
                )
            )
        )
    }

    fun onDocumentDataValidated(
        scannedDocumentUiModel: ScannedDocumentDVO
    ) {
        // The analytics event is logged before Loading and before any upload, so it is recorded
        // even when the uploads or the send later fail.
        onDocumentValidatedButtonClicked()

        onLoading()

        // A null file path skips that upload. The uploads run one after another in one coroutine,
        // and the document info call starts only after they have all finished.
        viewModelScope.launchSafe(onError = ::onError) {
        scannedDocumentUiModel.faceFilePath?.let { faceFilePath ->
            sendImage(
                filePath = faceFilePath,
                imageType = IMAGE_TYPE_MAIN
            )
        }
        scannedDocumentUiModel.frontFilePath?.let { frontFilePath ->
            sendImage(
                filePath = frontFilePath,
                imageType = IMAGE_TYPE_FRONT
            )
        }
        scannedDocumentUiModel.backFilePath?.let { backFilePath ->
            sendImage(
                filePath = backFilePath,
                imageType = IMAGE_TYPE_BACK
            )
        }

        // Only this call posts success, after every upload has finished. Any failure posts Error
        // and skips the remaining steps.
        sendDocumentInfo(scannedDocumentUiModel)
        }
    }

    private fun onDocumentValidatedButtonClicked() {
        // The MNP event carries the porting phone number read from local storage, which may be
        // null. The SALE event takes no arguments.
        when (orderType) {
            OrderType.MNP -> {
                mnpAnalytics.onDocumentValidatedButtonClicked(
                    phoneNumber = getMnpPortingPhoneNumber()
                )
            }
            OrderType.SALE -> {
                mobileNumberSaleAnalytics.onDocumentValidatedButtonClicked()
            }
        }
    }


    private suspend fun sendDocumentInfo(scannedDocumentUiModel: ScannedDocumentDVO) {
        // coroutineScope suspends until the repository call returns. An exception from the mapper
        // or the repository escapes before the success post and reaches launchSafe's onError.
        coroutineScope {
            val data: ScannedDocumentData = scannedDocumentUiModelMapper.map(scannedDocumentUiModel)
            documentVerificationRepository.sendDocumentInfo(
                orderType = orderType,
                data = data
            )

            _viewState.postValue(
                ViewState.Data(
                    DocumentValidationPageViewState.DocumentSuccessfullySent
                )
            )
        }
    }

    /**
     * The image type string tells the repository which picture the file is: main photo, front side
     * or back side.
     */
    private suspend fun sendImage(
        filePath: String, imageType: String
    ) {
        coroutineScope {
            documentVerificationRepository.sendImage(
                orderType = orderType,
                filePath = filePath,
                type = imageType
            )
        }
    }

    /**
     * Replaces the Loading state with Error, so the screen leaves the progress state on any
     * failure in the upload chain.
     */
    private fun onError(throwable: Throwable) {
        _viewState.postValue(ViewState.Error(throwable))
    }

    private fun onLoading() {
        _viewState.postValue(ViewState.Loading(LoadingType.Progress))
    }

    /**
     * Read only on the MNP branch of the analytics call.
     */
    private fun getMnpPortingPhoneNumber(): String? {
        return mnpLocalStorageRepository.getPortingPhoneNumber()
    }

    companion object {
        /**
         * Sent as the type argument of sendImage, one per optional file path of the scanned
         * document.
         */
        private const val IMAGE_TYPE_MAIN = "main-photo"
        private const val IMAGE_TYPE_FRONT = "front-side"
        private const val IMAGE_TYPE_BACK = "back-side"
    }
}
