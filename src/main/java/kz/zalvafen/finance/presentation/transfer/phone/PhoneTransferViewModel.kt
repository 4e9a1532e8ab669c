/*
 * Runs a screen for sending money to a phone number. User input arrives through onAction and is
 * written into one shared mutable TransferForm, and every outcome is published as a ViewState
 * event on a single LiveData stream. On creation it checks access, which can post a warning page,
 * and loads suggested sums, which also supply the sender's phone. A phone entry fetches its
 * operator, which sets the transfer type and then asks for a fee; an amount entry either hides the
 * fee or schedules a delayed fee request. The transfer button shows progress, then posts the
 * calculated operation or an error.
 */
package kz.zalvafen.finance.presentation.transfer.phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.zalvafen.core.domain.Response
import kz.zalvafen.core.domain.util.Event
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.model.LoadingType
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.finance.domain.analytics.AccessAnalytics
import kz.zalvafen.finance.domain.analytics.PhoneTransferAnalytics
import kz.zalvafen.finance.domain.model.MfsOperationType
import kz.zalvafen.finance.domain.model.access.AccessDeniedException
import kz.zalvafen.finance.domain.model.transfer.Suggestion
import kz.zalvafen.finance.domain.model.transfer.phone.FeeCalculationData
import kz.zalvafen.finance.domain.model.transfer.phone.TelecomOperator
import kz.zalvafen.finance.domain.model.transfer.phone.TransferForm
import kz.zalvafen.finance.domain.repository.AccessRepository
import kz.zalvafen.finance.domain.repository.OperatorRepository
import kz.zalvafen.finance.domain.repository.SuggestionRepository
import kz.zalvafen.finance.domain.repository.TransferRepository
import kz.zalvafen.finance.presentation.model.Operation
import kz.zalvafen.finance.presentation.model.transfer.phone.TransferDetailsUi
import kz.zalvafen.finance.presentation.warning.WarningLauncher
import kotlin.coroutines.CoroutineContext

class PhoneTransferViewModel(
    private val transferRepository: TransferRepository,
    private val operatorRepository: OperatorRepository,
    private val suggestionRepository: SuggestionRepository,
    private val phoneTransferAnalytics: PhoneTransferAnalytics,
    private val ioContext: CoroutineContext = Dispatchers.IO,
    private val accessRepository: AccessRepository,
    private val accessAnalytics: AccessAnalytics
) : ViewModel() {
    /**
     * Stays null until suggested sums load successfully; only onSuggestionDataFetched assigns it.
     */
    var suggestion: Suggestion? = null

    /**
     * All screen states share this one stream. postValue keeps only the latest pending value, so
     * several posts made in quick succession from ioContext can reach observers as just the last
     * one.
     */
    private val _viewState = MutableLiveData<Event<ViewState<PhoneTransferViewState>>>()
    val viewState: LiveData<Event<ViewState<PhoneTransferViewState>>> = _viewState

    /**
     * The input handlers and the ioContext repository calls read and write this same form.
     * transferType is written both by the operator lookup and by the fee result, and whichever
     * finishes last wins.
     */
    private val transferForm = TransferForm()

    // Initial placeholder job, replaced by each debounced fee request
    private var job: Job = viewModelScope.launch(ioContext) { }

    /**
     * The access check and the suggestion load run concurrently; loading suggestions does not wait
     * for access to be granted.
     */
    init {
        phoneTransferAnalytics.onTransfersClick()
        checkAccess()
        viewModelScope.launch {
            getSuggestionData()
        }
    }

    fun onContactPickerClick() {
        phoneTransferAnalytics.onContactPickerClick()
    }

    fun onToPhoneInputEntered() {
        phoneTransferAnalytics.onToPhoneInputEntered()
    }

    fun onSuggestionClick(amount: String) {
        phoneTransferAnalytics.onSuggestionClick(amount)
    }

    fun onAction(action: PhoneTransferAction) {
        when (action) {
            is PhoneTransferAction.OnLaunch -> {
                onLaunch(action.details)
            }
            is PhoneTransferAction.DataInput -> {
                onDataInput(action)
            }
            PhoneTransferAction.OnTransferBtnClick -> {
                onTransferBtnClick()
            }
        }
    }

    /**
     * Only AccessDeniedException produces a state. The handler posts nothing for any other
     * exception.
     */
    private fun checkAccess() {
        viewModelScope.launchSafe(
            action = {
                accessRepository.checkAccess()
            },
            exception = { e ->
                if (e is AccessDeniedException) {
                    // Logs the denial under the FUNCTION tag with the server-provided code before
                    // the warning page is shown.
                    accessAnalytics.onWarningShowed(FUNCTION, e.accessDenied.code)
                    val launcher = WarningLauncher(
                        warningTitle = e.accessDenied.title,
                        warningText = e.accessDenied.text,
                        warningBtnText = e.accessDenied.btnText
                    )
                    _viewState.postValue(
                        Event(
                            ViewState.Data(
                                PhoneTransferViewState.ShowWarningPage(
                                    warning = launcher
                                )
                            )
                        )
                    )
                }
            }
        )
    }

    /**
     * Unlike onDataInput, this path does not call checkFormValidation, so no PaymentBtn state is
     * posted here. The amount is applied first while toPhone may still be unset, so its fee
     * request returns early. The fee is then requested once the operator for the phone has been
     * fetched.
     */
    private fun onLaunch(details: TransferDetailsUi) {
        onMoneyInput(details.amount.toInt())
        onPhoneInput(details.toPhone)
    }

    private fun onDataInput(action: PhoneTransferAction.DataInput) {
        when (action) {
            is PhoneTransferAction.DataInput.OnMoneyInput -> {
                onMoneyInput(action.sum)
            }
            is PhoneTransferAction.DataInput.OnToPhoneInput -> {
                onPhoneInput(action.phone)
            }
        }
        // Runs after every amount or phone change, so the button state always reflects the latest
        // form.
        checkFormValidation()
    }

    private fun onPhoneInput(phone: String?) {
        transferForm.toPhone = phone
        // A null phone clears toPhone but skips the operator lookup. Any transferType set earlier
        // stays in the form.
        if (phone == null) return
        getOperator(phone)
    }

    private fun onMoneyInput(sum: Int?) {
        // A null amount is stored as 0, which hides the fee and makes the form invalid.
        transferForm.sum = sum ?: 0
        // Cancelling first means a pending delayed fee request for an earlier amount cannot post a
        // fee after the amount has been cleared to 0.
        job.cancel()
        if (transferForm.sum == 0) {
            onHideFee()
        } else {
            requestFeeCalculation()
        }
    }

    private fun onHideFee() {
        _viewState.postValue(Event(ViewState.Data(PhoneTransferViewState.FeeCalculated(null))))
    }

    private fun onTransferBtnClick() {
        // Set synchronously because this runs on the main thread from a click, so the progress
        // state shows before the calculation starts.
        _viewState.value = Event(ViewState.Loading(LoadingType.Progress))
        viewModelScope.launch {
            calculateTransfer()
        }
    }

    private fun checkFormValidation() {
        // For example, sum 500 with toPhone "" is invalid because the phone is blank, while sum
        // 500 with a non-blank phone is valid.
        val valid = transferForm.sum > 0 &&
            !transferForm.toPhone.isNullOrBlank()
        _viewState.value = Event(
            ViewState.Data(
                PhoneTransferViewState.PaymentBtn(
                    transferForm.sum.toString(),
                    valid
                )
            )
        )
    }

    /**
     * The repository call runs on ioContext, so both result handlers publish with postValue or
     * through onError.
     */
    private suspend fun calculateTransfer() = withContext(ioContext) {
        when (val response = transferRepository.calculateTransfer(transferForm)) {
            is Response.Failure -> {
                onTransferCalculatedError(response.data)
            }
            is Response.Success -> onTransferCalculated(response.data)
        }
    }

    private fun onTransferCalculatedError(error: Throwable) {
        // The analytics flag records whether the transfer calculation succeeded, false here and
        // true in onTransferCalculated.
        phoneTransferAnalytics.onTransferBtnClick(false)
        onError(error)
    }

    private fun onTransferCalculated(id: Int) {
        phoneTransferAnalytics.onTransferBtnClick(true)
        // fromPhone is set only when suggestion data loads; without it the sender goes empty
        // instead of throwing. toPhone must be non-null here, or its assertion throws.
        _viewState.postValue(
            Event(
                ViewState.Data(
                    PhoneTransferViewState.TransferCalculated(
                        Operation(
                            id,
                            MfsOperationType.TRANSFER,
                            transferForm.sum.toString(),
                            transferForm.fromPhone.orEmpty(),
                            transferForm.toPhone!!
                        )
                    )
                )
            )
        )
    }

    private fun requestFeeCalculation() {
        // A fee is requested only when a phone is set and the amount is non-zero. A blank but
        // non-null phone still passes this check.
        if (transferForm.toPhone == null || transferForm.sum == 0) return
        // Acts as a debounce. Each call cancels the previous job, so amounts 1, 10 and 100 entered
        // within 800 ms issue a single calculateFee call with sum 100.
        job.cancel()
        job = viewModelScope.launch {
            delay(800)
            getFee()
        }
    }

    private suspend fun getFee() = withContext(ioContext) {
        when (val response = transferRepository.calculateFee(transferForm)) {
            is Response.Failure -> onError(response.data)
            is Response.Success -> {
                onFeeCalculated(response.data)
            }
        }
    }

    private fun onFeeCalculated(feeCalculationData: FeeCalculationData) {
        // The fee response's type replaces the type that the operator lookup stored.
        transferForm.transferType = feeCalculationData.type
        _viewState.postValue(
            Event(
                ViewState.Data(
                    PhoneTransferViewState.FeeCalculated(
                        feeCalculationData.fee
                    )
                )
            )
        )
    }

    /**
     * Each non-null phone entry starts its own lookup, and earlier lookups are not cancelled.
     */
    private fun getOperator(phone: String) {
        viewModelScope.launchSafe(
            action = { onOperatorFetched(operatorRepository.getOperator(phone)) },
            exception = { e -> onError(e) }
        )
    }

    private fun onOperatorFetched(telecomOperator: TelecomOperator) {
        transferForm.transferType = telecomOperator.type
        _viewState.postValue(
            Event(
                ViewState.Data(
                    PhoneTransferViewState.OperatorFetched(
                        telecomOperator
                    )
                )
            )
        )
        // The fee is requested here because the operator's transfer type is now in the form, and
        // the amount may already have been entered while the phone was still missing.
        requestFeeCalculation()
    }

    private suspend fun getSuggestionData() = withContext(ioContext) {
        // On failure no Launch state is posted and fromPhone stays unset; the error is posted instead.
        when (val response = suggestionRepository.getSuggestedSums()) {
            is Response.Failure -> onError(response.data)
            is Response.Success -> onSuggestionDataFetched(response.data)
        }
    }

    private fun onSuggestionDataFetched(suggestion: Suggestion) {
        this.suggestion = suggestion
        transferForm.fromPhone = suggestion.phoneNumber
        _viewState.postValue(
            Event(
                ViewState.Data(
                    PhoneTransferViewState.Launch(
                        suggestion = suggestion
                    )
                )
            )
        )
    }

    /**
     * Setting values on the main-thread scope makes observers receive both states in order: first
     * the fee is hidden, then the error is shown. Two back-to-back postValue calls could merge
     * into one.
     */
    private fun onError(throwable: Throwable) {
        viewModelScope.launch {
            _viewState.value = Event(ViewState.Data(PhoneTransferViewState.FeeCalculated(null)))
            _viewState.value = Event(ViewState.Error(throwable))
        }
    }

    companion object {
        /**
         * Function name reported to access analytics when the warning page is shown.
         */
        private const val FUNCTION = "Sim2Sim"
    }
}
