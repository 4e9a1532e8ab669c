/*
 * Drives the QR payment confirmation screen. It shows the QR's fields with a balance check,
 * confirms the payment through the repository, and sends the user to a refill flow when money is
 * short. Every outcome reaches the screen as a one-shot Event wrapping a ViewState, all on one
 * LiveData. onLaunch shows the fields first. A payment click shows a progress state, then confirms
 * on ioContext: success builds a SuccessLauncher, and failure goes through onError.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.qr.confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kz.zalvafen.chooserefill.api.domain.model.ChooseRefillType
import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.util.Event
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.model.LoadingType
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.mfs.finance.api.presentation.analytics.refill.RefillBalanceAnalytics
import kz.zalvafen.mfs.finance.api.presentation.analytics.refill.RefillFromPage
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.analytics.QrPayAnalytics
import kz.zalvafen.mfs.finance.impl.domain.repository.QrPaymentRepository
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.qr.QrUi
import kz.zalvafen.mfs.trust.payment.api.domain.model.TrustPayment
import kz.zalvafen.mfs.trust.payment.api.domain.repository.ExternalTrustPaymentRepository
import kz.zalvafen.mfs.trust.payment.api.presentation.model.TrustPaymentDvo
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher
import kz.zalvafen.success.api.presentation.screen.success.mapper.BottomSheetDvoMapper
import kz.zalvafen.success.api.presentation.screen.success.mapper.ExtraActionDvoMapper
import kz.zalvafen.success.api.presentation.screen.success.mapper.ScreenDvoMapper
import kotlin.coroutines.CoroutineContext

internal class QrPaymentViewModel(
    private val qr: QrUi,
    private val qrPaymentRepository: QrPaymentRepository,
    private val qrPayAnalytics: QrPayAnalytics,
    private val trustPaymentRepository: ExternalTrustPaymentRepository,
    private val trustPaymentDvoMapper: Mapper<TrustPayment, TrustPaymentDvo>,
    private val refillBalanceAnalytics: RefillBalanceAnalytics,
    private val ioContext: CoroutineContext = Dispatchers.IO,
    private val userSessionRepository: UserSessionRepository,
    private val screenDvoMapper: ScreenDvoMapper,
    private val extraActionDvoMapper: ExtraActionDvoMapper,
    private val bottomSheetDvoMapper: BottomSheetDvoMapper
) : ViewModel() {

    private val _viewState = MutableLiveData<Event<ViewState<QrPaymentViewState>>>()
    val viewState: LiveData<Event<ViewState<QrPaymentViewState>>> = _viewState

    /**
     * Read once at construction from the field whose code is "amount". If no such field exists,
     * the !! throws and the view model is never created.
     */
    private val amount: String = qr.fields.find { it.code == AMOUNT_FIELD }!!.value

    fun onLaunch() {
        loadFields()
    }

    fun onPaymentBtnClick() {
        // The value is set synchronously because click handlers run on the main thread. The
        // coroutine paths below use postValue instead.
        _viewState.value = Event(ViewState.Loading(LoadingType.Progress))
        confirmPayment()
    }

    fun onRefillBtnClicked() {
        refillBalanceAnalytics.onRefillBtnClicked(RefillFromPage.QR_PAYMENT)
        // Any failure while fetching the trust payment falls back to the plain refill page, not to
        // an error state.
        viewModelScope.launchSafe(onError = {
            navigateToRefillBalancePage()
        }, block = {
            val payment = trustPaymentRepository.getPayment()
            if (payment.isPositiveDecision) {
                // Only a positive trust decision opens the choose-refill screen. It passes the
                // mapped payment and returns to the QR payment fragment afterwards.
                val launcher = ChooseRefillLauncher(
                    destinationToReturn = R.id.qrPaymentFragment,
                    trustPayment = trustPaymentDvoMapper.map(payment),
                    fromPageName = "QR_PAYMENT",
                    chooseRefillType = ChooseRefillType.NOT_ENOUGH_BALANCE,
                )
                _viewState.postValue(Event(ViewState.Data(QrPaymentViewState.OpenRefillChooseScreen(launcher))))
            } else {
                navigateToRefillBalancePage()
            }
        })
    }

    /**
     * Shared by the negative-decision branch and the error branch. It logs the page-open event
     * before posting the navigation state.
     */
    private fun navigateToRefillBalancePage() {
        refillBalanceAnalytics.onRefillPageOpened(
            RefillFromPage.QR_PAYMENT,
            RefillBalanceAnalytics.FromScreenType.FRAGMENT
        )
        _viewState.postValue(Event(ViewState.Data(QrPaymentViewState.NavigateToRefillPage)))
    }

    private fun loadFields() {
        // The phone field is hidden from the displayed list, while the amount field stays in it.
        val filteredFields = qr.fields.filter { it.code != PHONE_FIELD }
        // BigDecimal comparison ignores scale, so a balance of 500 against an amount of "500.00"
        // counts as enough. Text that is not a number makes the BigDecimal constructor throw here.
        val enoughBalance = userSessionRepository.getBalance() >= BigDecimal(amount)

        _viewState.value =
            Event(ViewState.Data(QrPaymentViewState.OnLaunch(filteredFields, enoughBalance, amount)))
    }

    /**
     * Success analytics are logged only after confirm returns, so a failed confirmation never
     * records a true click. The bottom sheet is mapped only when the result has one.
     */
    private fun confirmPayment(): Job = viewModelScope.launchSafe(
        context = ioContext,
        onError = ::onError,
        block = {
            val paymentResult = qrPaymentRepository.confirm(qr.paymentId)

            qrPayAnalytics.onQrPayBtnClick(true, qr.type, qr.getMerchantName())

            val launcher = SuccessLauncher(
                behavior = QrPaymentSuccessBehavior(),
                pageCode = paymentResult.pageCode,
                screen = screenDvoMapper.map(paymentResult.screen),
                extraActions = paymentResult.extraActions.map(extraActionDvoMapper::map),
                bottomSheet = paymentResult.bottomSheet?.let(bottomSheetDvoMapper::map)
            )

            val paymentConfirmed = QrPaymentViewState.OnPaymentConfirmed(launcher)
            _viewState.postValue(Event(ViewState.Data(paymentConfirmed)))
        }
    )

    /**
     * Records the failed attempt with the same type and merchant as a success would, then posts
     * the error state in place of the loading state.
     */
    private fun onError(throwable: Throwable) {
        qrPayAnalytics.onQrPayBtnClick(false, qr.type, qr.getMerchantName())
        _viewState.postValue(Event(ViewState.Error(throwable)))
    }

}

/**
 * Matched exactly against QrUi field codes by loadFields and the amount lookup.
 */
private const val PHONE_FIELD = "phone"
private const val AMOUNT_FIELD = "amount"
