/*
 * Runs a phone-to-phone money transfer screen. User actions update a private TransferForm used for
 * server requests and a UiState shown on screen, and navigation goes out as effects. On creation
 * it starts the access check, loads amount suggestions and saved contacts, reads the locale, and
 * prefills any details from the launcher. A valid phone triggers an operator lookup, and that
 * result triggers a debounced fee request. Each amount change cancels the pending fee job and
 * starts a new one. The button calculates the transfer and opens the OTP screen with the returned
 * id and the contact to save.
 */
package kz.zalvafen.mfs.finance.impl.presentation.transfer.phone

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.CancellationException
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.formatter.DecimalFormatter
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.mfs.common.util.atomic
import kz.zalvafen.mfs.finance.api.presentation.screen.transfer.phone.PhoneTransferLauncher
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.analytics.AccessAnalytics
import kz.zalvafen.mfs.finance.impl.domain.analytics.PhoneTransferAnalytics
import kz.zalvafen.mfs.finance.impl.domain.model.access.AccessDeniedException
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone.FrequentContact
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone.TelecomOperator
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone.TransferForm
import kz.zalvafen.mfs.finance.impl.domain.repository.AccessRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.FrequentContactRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.OperatorRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.SuggestionRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.TransferRepository
import kz.zalvafen.mfs.finance.impl.presentation.mapper.transfer.phone.FrequentContactToDvoMapper
import kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2sim.Sim2SimOtpBehavior
import kz.zalvafen.mfs.finance.impl.presentation.warning.toWarningLauncher
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

/**
 * ioContext is used only to start the placeholder job below; every other launch in this class
 * passes no context.
 */
class PhoneTransferViewModel(
    private val launcher: PhoneTransferLauncher,
    private val transferRepository: TransferRepository,
    private val operatorRepository: OperatorRepository,
    private val suggestionRepository: SuggestionRepository,
    private val phoneTransferAnalytics: PhoneTransferAnalytics,
    private val ioContext: CoroutineContext = Dispatchers.IO,
    private val accessRepository: AccessRepository,
    private val accessAnalytics: AccessAnalytics,
    private val decimalFormatter: DecimalFormatter,
    private val frequentContactRepository: FrequentContactRepository,
    private val frequentContactToDvoMapper: FrequentContactToDvoMapper,
    private val languageRepository: LanguageRepository,
) : ReplyViewModel<PhoneTransferAction, PhoneTransferUiState, PhoneTransferEffect>(
    initialUiState = PhoneTransferUiState(),
) {
    /**
     * Source of truth for every repository request; it goes through the atomic delegate because
     * both action handlers and the fee and operator coroutines replace it.
     */
    private var transferForm by atomic(TransferForm())
    /**
     * Passed to the OTP behavior on success; each phone change resets it to a phone-only contact.
     */
    private var contactToSave = FrequentContact()
    /**
     * Starts as an empty coroutine so job.cancel() can be called before any fee request has been
     * made.
     */
    private var job = viewModelScope.launch(ioContext) {}
    /**
     * Reported to analytics with the button result; only a frequent-contact click sets it, and
     * manual phone input clears it.
     */
    private var hadUsedFrequentContact = false

    /**
     * Amount is prefilled before phone: the amount's fee request returns early while the phone is
     * empty, and the later operator lookup requests the fee with both values set.
     */
    init {
        phoneTransferAnalytics.onTransfersClick()
        checkAccess()
        fetchAmountSuggestion()
        fetchLanguage()

        launcher.transferDetails?.let {
            onAmountInput(it.amount)
            onPhoneChanged(it.toPhone)
        }
    }

    override fun action(action: PhoneTransferAction) {
        // Any action first dismisses a snackbar message that is currently shown.
        setState(uiState.value.copy(snackbarMessage = null))
        when (action) {
            is PhoneTransferAction.OnAmountInput -> {
                // Manual typing deselects the suggestion chip; the suggestion-click path sets its
                // own selection instead.
                setState(uiState.value.copy(selectedAmountSuggestion = null))
                onAmountInput(action.amount)
            }
            is PhoneTransferAction.OnAmountSuggestionClick -> {
                onAmountSuggestionClick(action.amount)
            }
            PhoneTransferAction.OnBackPressed -> {
                setEffectSafely(PhoneTransferEffect.Back)
            }
            PhoneTransferAction.OnBtnClicked -> {
                onBtnClick()
            }
            is PhoneTransferAction.OnPhoneChanged -> {
                hadUsedFrequentContact = false
                onPhoneChanged(action.phone)
            }
            PhoneTransferAction.OnPickContactIconClicked -> {
                onPickContactIconClicked()
            }
            PhoneTransferAction.OnRefreshPageClicked -> {
                fetchAmountSuggestion()
            }
            is PhoneTransferAction.OnFrequentContactClicked -> {
                onFrequentContactClicked(action.contact)
            }
            is PhoneTransferAction.OnDeleteContactClicked -> {
                onDeleteContactClicked(action.contact)
            }
            is PhoneTransferAction.OnNewContactSelected -> {
                onNewContactSelected(action.contact)
            }
        }
    }

    private fun checkAccess() {
        viewModelScope.launchSafe(
            onError = {
                if (it is AccessDeniedException) {
                    accessAnalytics.onWarningShowed("sim2sim", it.accessDenied.code)
                    val warningLauncher = it.accessDenied.toWarningLauncher()
                    setEffectSafely(PhoneTransferEffect.ShowWarningPage(warningLauncher))
                }
            }
        ) {
            accessRepository.checkAccess("sim2sim")
        }
    }

    private fun onPickContactIconClicked() {
        phoneTransferAnalytics.onContactPickerClick()
    }

    private fun onAmountSuggestionClick(amount: String) {
        phoneTransferAnalytics.onSuggestionClick(amount)
        // Strips formatting from the displayed suggestion, so "1 000" becomes "1000", while the
        // formatted string is kept as the selected chip.
        val value = amount.filter { it.isDigit() }
        setState(uiState.value.copy(selectedAmountSuggestion = amount))
        onAmountInput(value)
    }

    private fun onPhoneChanged(phone: String?) {
        // Keeps at most 10 characters, and null becomes empty; for example, "77011234567" becomes
        // "7701123456".
        val trimmedPhone = phone?.take(10).orEmpty()
        contactToSave = FrequentContact(phone = trimmedPhone)
        transferForm = transferForm.copy(toPhone = trimmedPhone)
        setState(uiState.value.copy(toPhone = trimmedPhone, toPhoneError = null))
        checkFormValidation()

        // Operator lookup runs only for a valid number; otherwise the operator icon is cleared.
        if (transferForm.isToPhoneValid()) {
            phoneTransferAnalytics.onToPhoneInputEntered()
            getOperator(trimmedPhone)
        } else {
            setState(uiState.value.copy(operatorIcon = null))
        }
    }

    private fun onAmountInput(amount: String) {
        // Longer input is ignored outright without updating state, so the field keeps its last
        // value; length is checked before non-digits are filtered, so they count toward the limit.
        val maxDigits = 6
        if (amount.length > maxDigits) {
            return
        }

        val onlyDigits = amount.filter { it.isDigit() }
        // "00250" becomes "250" with sum 250; "000" becomes "" with sum 0, which clears the fee
        // instead of requesting one.
        val trimmedZeros = onlyDigits.trimStart('0')
        val sum = trimmedZeros.toIntOrNull()
        transferForm = transferForm.copy(sum = sum ?: 0)
        setState(uiState.value.copy(amount = trimmedZeros, amountError = null))
        // Cancels any pending fee job even when the sum drops to 0, so a response still in flight
        // cannot set a fee afterwards.
        job.cancel()
        if (transferForm.sum == 0) {
            setState(uiState.value.copy(fee = null))
        } else {
            requestFeeCalculation()
        }
        checkFormValidation()
    }

    private fun onBtnClick() {
        // The loader stays visible until either the success or the error path hides it.
        setState(uiState.value.copy(isLoaderVisible = true))
        viewModelScope.launchSafe(
            onError = {
                onTransferCalculatedError(it)
            }
        ) {
            val transferId = transferRepository.calculateTransfer(transferForm)
            onTransferCalculated(transferId)
        }
    }

    private fun checkFormValidation() {
        // The button is enabled only with a nonzero sum, a valid phone, and no phone or amount
        // error; amountError is cleared only by the next amount input.
        val isFormValid = transferForm.sum != 0 &&
            transferForm.isToPhoneValid() &&
            uiState.value.toPhoneError == null &&
            uiState.value.amountError == null
        setState(uiState.value.copy(isBtnEnabled = isFormValid))
    }

    private fun onTransferCalculatedError(error: Throwable) {
        phoneTransferAnalytics.onTransferBtnClick(false, hadUsedFrequentContact)
        // A failed calculation shows the server message under the amount field.
        setState(uiState.value.copy(amountError = error.message, isLoaderVisible = false))
    }

    private fun onTransferCalculated(transferId: Int) {
        phoneTransferAnalytics.onTransferBtnClick(true, hadUsedFrequentContact)
        setState(uiState.value.copy(isLoaderVisible = false))
        // This local launcher shadows the constructor field; the transfer id is widened to Long,
        // and the OTP code has 6 digits.
        val launcher = OtpLauncher(
            otpBehavior = Sim2SimOtpBehavior(
                transferId.toLong(),
                frequentContactToDvoMapper.map(contactToSave)
            ),
            otpLength = 6,
        )
        setEffectSafely(PhoneTransferEffect.OpenOtpScreen(launcher))
    }

    private fun requestFeeCalculation() {
        // Both guards are needed because the operator lookup can finish before an amount has been
        // entered.
        if (transferForm.toPhone.isEmpty()) return
        if (transferForm.sum == 0) return
        job.cancel()
        job = viewModelScope.launchSafe(
            onError = {
                if (it !is CancellationException) {
                    setState(uiState.value.copy(amountError = it.message, fee = null))
                }
            }
        ) {
            // Debounce: input arriving within 800 ms cancels this job, so only the last value
            // reaches the server.
            delay(TIMEOUT)
            val serverFee = transferRepository.calculateFee(transferForm)
            // The transfer type returned with the fee overwrites the one set from the operator.
            transferForm = transferForm.copy(transferType = serverFee.type)
            // A zero fee is shown as no fee rather than as a formatted "0".
            val fee = if (serverFee.fee == 0.0) null else decimalFormatter.formatText(serverFee.fee.toString())
            setState(uiState.value.copy(fee = fee))
        }
    }

    private fun getOperator(phone: String) {
        viewModelScope.launchSafe(
            onError = {
                if (transferForm.toPhone == phone) {
                    setState(uiState.value.copy(toPhoneError = it.message))
                    checkFormValidation()
                }
            }
        ) {
            val operator = operatorRepository.getOperator(phone)
            if (transferForm.toPhone == phone) onOperatorFetched(operator)
        }
    }

    private fun onOperatorFetched(telecomOperator: TelecomOperator) {
        transferForm = transferForm.copy(transferType = telecomOperator.type)
        setState(uiState.value.copy(operatorIcon = telecomOperator.icon))
        requestFeeCalculation()
    }

    private fun fetchAmountSuggestion() {
        viewModelScope.launchSafe(
            onError = {
                setState(uiState.value.copy(lceState = LCEState.Error(it)))
                onError(it)
            }
        ) {
            val suggestion = suggestionRepository.getSuggestedSums()
            // The sender's phone is known only from this response, so until it arrives the form
            // has no fromPhone.
            transferForm = transferForm.copy(fromPhone = suggestion.phoneNumber)
            val formattedAmounts = suggestion.transferAmounts.map { decimalFormatter.formatText(it) }
            setState(
                uiState.value.copy(
                    amountSuggestions = ImmutableList(formattedAmounts),
                    fromPhone = suggestion.phoneNumber,
                    fromPhoneDescription = ResourceText.Res(R.string.mfs_phone_balance, suggestion.userBalanceFormatted),
                    lceState = LCEState.Content,
                    frequentContacts = ImmutableList(frequentContactRepository.getSavedContacts())
                )
            )
        }
    }

    private fun fetchLanguage() {
        viewModelScope.launchSafe {
            val code = languageRepository.getCurrentLocale()
            // An unknown locale code falls back to Language.RU.
            val language = Language.entries.find { it.code == code }
            setState(
                uiState.value.copy(
                    language = language ?: Language.RU
                )
            )
        }
    }

    private fun onFrequentContactClicked(contact: FrequentContact) {
        // Set before onPhoneChanged, which does not reset it; only the manual-input action branch
        // clears it.
        hadUsedFrequentContact = true
        onPhoneChanged(contact.phone)
    }

    private fun onDeleteContactClicked(contact: FrequentContact) {
        viewModelScope.launchSafe {
            frequentContactRepository.deleteContact(contact)
            // The list is reloaded from the repository after deletion instead of being filtered
            // locally.
            setState(uiState.value.copy(frequentContacts = ImmutableList(frequentContactRepository.getSavedContacts())))
        }
    }

    private fun onNewContactSelected(contact: FrequentContact) {
        // onPhoneChanged resets contactToSave to a phone-only contact, so the full contact has to
        // be assigned afterwards.
        onPhoneChanged(contact.phone)
        contactToSave = contact
    }

    private fun onError(error: Throwable) {
        // Also hides the loader, so a failure while it is shown does not leave it stuck on screen.
        setState(uiState.value.copy(snackbarMessage = error.message, isLoaderVisible = false))
    }

    private companion object {
        // Debounce before requesting the fee, in milliseconds
        private const val TIMEOUT: Long = 800
    }
}
