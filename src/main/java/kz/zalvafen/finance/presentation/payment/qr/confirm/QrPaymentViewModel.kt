/*
 * Drives a QR payment confirmation screen. On creation it chooses a starting state from the QR
 * type: URBAN and SUBURBAN codes show their payable fields at once, while ONAY codes first ask for
 * SMS consent unless the member is already confirmed. A payment click shows progress and then
 * confirms through either the ONAY repository or the general one. Success builds a ResultLauncher
 * from the QR fields, and failure posts the error; both outcomes are reported to analytics. All
 * screen output goes through the single viewState LiveData.
 */
package kz.zalvafen.finance.presentation.payment.qr.confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kz.zalvafen.core.domain.Response
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.model.LoadingType
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.finance.R
import kz.zalvafen.finance.data.storage.CredentialHolder
import kz.zalvafen.finance.domain.analytics.QrPayAnalytics
import kz.zalvafen.finance.domain.model.payment.qr.MemberType
import kz.zalvafen.finance.domain.model.payment.qr.QrType
import kz.zalvafen.finance.domain.repository.OnayRepository
import kz.zalvafen.finance.domain.repository.QrPaymentRepository
import kz.zalvafen.finance.presentation.confirm.QrConfirmationDataFactory
import kz.zalvafen.finance.presentation.model.confirm.QrConfirmationType
import kz.zalvafen.finance.presentation.model.payment.qr.QrUi
import kz.zalvafen.finance.presentation.model.result.ResultItemUi
import kz.zalvafen.finance.presentation.navigation.result.ResultNavigation
import kz.zalvafen.finance.presentation.result.ResultBtn
import kz.zalvafen.finance.presentation.result.ResultLauncher

class QrPaymentViewModel(
    private val qr: QrUi,
    private val qrPaymentRepository: QrPaymentRepository,
    private val onayRepository: OnayRepository,
    private val credentialHolder: CredentialHolder,
    private val resourceManager: ResourceManager,
    private val confirmationDataFactory: QrConfirmationDataFactory,
    private val qrPayAnalytics: QrPayAnalytics,
    private val ioContext: CoroutineContext = Dispatchers.IO
) : ViewModel() {

    private val _viewState = MutableLiveData<ViewState<QrPaymentViewState>>()
    val viewState: LiveData<ViewState<QrPaymentViewState>> = _viewState

    /**
     * qr.fields must contain an entry with code "amount", or construction fails here. The property
     * is declared before the init block, so it is set by the time onLaunch runs.
     */
    private val amount = qr.fields.find { it.code == "amount" }!!.value

    init {
        onLaunch()
    }

    /**
     * For any other QR type no state is set, so viewState stays empty until a payment click.
     */
    private fun onLaunch() {
        when (qr.type) {
            QrType.URBAN, QrType.SUBURBAN -> loadFields()
            QrType.ONAY -> checkOnayStatus()
            else -> Unit
        }
    }

    fun onPaymentBtnClick() {
        // setValue runs synchronously on the calling thread, so the progress state appears before
        // the confirm request starts.
        _viewState.value = ViewState.Loading(LoadingType.Progress)
        viewModelScope.launch {
            if (qr.type == QrType.ONAY) {
                confirmOnayPayment()
            } else {
                confirmPayment()
            }
        }
    }

    fun onOnayConfirmClick() {
        qrPayAnalytics.onSendSmsAgreed(credentialHolder.phoneNumber)
        // The QR is marked confirmed before onLaunch runs again, so checkOnayStatus takes the
        // loadFields path. The SMS consent request's response is not read.
        qr.memberType = MemberType.CONFIRMED
        onLaunch()
        viewModelScope.launch {
            onayRepository.acceptSendSms()
        }
    }

    /**
     * Dismissals after consent are ignored, because onOnayConfirmClick has already set CONFIRMED.
     * Only a dismissal without consent is reported to the view.
     */
    fun onOnayConfirmDialogDismissed() {
        if (qr.memberType == MemberType.CONFIRMED) {
            return
        }
        _viewState.postValue(ViewState.Data(QrPaymentViewState.OnOnayConfirmDialogDismissed))
    }

    private fun loadFields() {
        // The phone field is left out of the launch list, but getResultItems does not filter it.
        val fields = qr.fields.filter { it.code != "phone" }
        // The check is inclusive: with a balance of 500, an amount of "500" gives true and
        // "500.01" gives false. toBigDecimal throws if amount is not numeric.
        val isEnoughBalance = credentialHolder.balance >= amount.toBigDecimal()
        _viewState.value = ViewState.Data(
            QrPaymentViewState.OnLaunch(
                fields,
                isEnoughBalance,
                amount
            )
        )
    }

    private fun checkOnayStatus() {
        if (qr.memberType == MemberType.CONFIRMED) {
            loadFields()
            return
        }
        val data = confirmationDataFactory.getConfirmationData(QrConfirmationType.SEND_SMS_ONAY)
        _viewState.value = ViewState.Data(QrPaymentViewState.OnOnayNotConfirmed(data))
    }

    private suspend fun confirmOnayPayment() {
        when (val response = onayRepository.confirm(qr.paymentId)) {
            is Response.Success -> onPaymentConfirmed()
            is Response.Failure -> onError(response.data)
        }
    }

    private suspend fun confirmPayment() {
        when (val response = qrPaymentRepository.confirm(qr.paymentId)) {
            is Response.Success -> onPaymentConfirmed()
            is Response.Failure -> onError(response.data)
        }
    }

    private fun onPaymentConfirmed() {
        qrPayAnalytics.onQrPayBtnClick(true, qr.type, qr.merchantName)

        val title = resourceManager.getString(R.string.mfs_fair_is_paid)
        val subtitle = qr.subTitle
        val items = getResultItems(qr)

        val confirmBtn = ResultBtn(
            title = resourceManager.getString(R.string.mfs_result_return_to_main),
            navigation = ResultNavigation.ToMainPage
        )

        val launcher = ResultLauncher.Success(
            confirmBtn = confirmBtn,
            title = title,
            subtitle = subtitle,
            items = items
        )

        // Unlike the setValue calls above, postValue may be called from any thread after the
        // repository returns.
        _viewState.postValue(ViewState.Data(QrPaymentViewState.OnPaymentConfirmed(launcher)))
    }

    private fun getResultItems(qr: QrUi): List<ResultItemUi> {
        return qr.fields.map { field ->
            ResultItemUi(title = field.title, value = field.value)
        }
    }

    private fun onError(error: Throwable) {
        // Analytics records this outcome as false, matching the true that onPaymentConfirmed
        // sends.
        qrPayAnalytics.onQrPayBtnClick(false, qr.type, qr.merchantName)
        _viewState.postValue(ViewState.Error(error))
    }
}
