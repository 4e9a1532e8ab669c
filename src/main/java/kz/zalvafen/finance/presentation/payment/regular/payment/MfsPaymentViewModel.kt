/*
 * Runs a payment form for one service. onLaunch loads a template, and its input fields plus the
 * text fields from TextFieldsDataFactory become the shared `fields` list; an access check runs
 * alongside, and saved values are filled in. User edits arrive through onDataInput and
 * onPickItemSelected. These update the fields in place, recompute the amount, fee and cashback
 * displays, run template actions that fetch extra field data, and re-evaluate the pay button.
 * Paying calls initPayment, stores the returned id, and then routes to OTP or to a confirm dialog;
 * confirming calls confirmPayment and opens the result page. Every UI change is a ViewState sent
 * through viewState, where FieldUpdated carries the field's index in `fields`.
 */
package kz.zalvafen.finance.presentation.payment.regular.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.domain.util.ext.isNotNull
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.formatter.DecimalFormatter
import kz.zalvafen.core.ui.model.LoadingType
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.finance.R
import kz.zalvafen.finance.domain.analytics.AccessAnalytics
import kz.zalvafen.finance.domain.analytics.MfsDefaultPaymentAnalytics
import kz.zalvafen.finance.domain.model.MfsOperationType
import kz.zalvafen.finance.domain.model.PaymentSource
import kz.zalvafen.finance.domain.model.access.AccessDeniedException
import kz.zalvafen.finance.domain.model.payment.regular.MfsDefaultPaymentForm
import kz.zalvafen.finance.domain.model.payment.regular.MfsField
import kz.zalvafen.finance.domain.model.payment.regular.MfsFieldAction
import kz.zalvafen.finance.domain.model.payment.regular.MfsInputFieldWithErrorText
import kz.zalvafen.finance.domain.model.payment.regular.MfsTemplate
import kz.zalvafen.finance.domain.model.payment.regular.Payment
import kz.zalvafen.finance.domain.model.payment.regular.PaymentConfirmResponse
import kz.zalvafen.finance.domain.model.payment.regular.PaymentException
import kz.zalvafen.finance.domain.model.payment.regular.PickItem
import kz.zalvafen.finance.domain.model.transfer.OperationConfirmation
import kz.zalvafen.finance.domain.repository.AccessRepository
import kz.zalvafen.finance.domain.repository.PaymentRepository
import kz.zalvafen.finance.domain.usecase.payment.regular.CheckActionFilledUseCase
import kz.zalvafen.finance.domain.usecase.payment.regular.CheckFeeTextFieldUseCase
import kz.zalvafen.finance.domain.usecase.payment.regular.CheckFieldsChangedUseCase
import kz.zalvafen.finance.domain.usecase.payment.regular.GetFeeUseCase
import kz.zalvafen.finance.domain.usecase.payment.regular.GetFieldDataUseCase
import kz.zalvafen.finance.presentation.extensions.toPhoneFormat
import kz.zalvafen.finance.presentation.extensions.zero
import kz.zalvafen.finance.presentation.mapper.result.ResultItemUiMapper
import kz.zalvafen.finance.presentation.model.Operation
import kz.zalvafen.finance.presentation.model.payment.regular.MfsFieldDataUi
import kz.zalvafen.finance.presentation.model.payment.regular.PaymentServiceUi
import kz.zalvafen.finance.presentation.navigation.result.ResultNavigation
import kz.zalvafen.finance.presentation.payment.regular.confirm.ConfirmPaymentLauncher
import kz.zalvafen.finance.presentation.payment.regular.confirm.ConfirmPaymentUiState
import kz.zalvafen.finance.presentation.result.ResultBtn
import kz.zalvafen.finance.presentation.result.ResultLauncher
import kz.zalvafen.finance.presentation.warning.WarningLauncher

class MfsPaymentViewModel(
    private val paymentRepository: PaymentRepository,
    private val textFieldsDataFactory: TextFieldsDataFactory,
    private val mfsDefaultPaymentAnalytics: MfsDefaultPaymentAnalytics,
    private val getFeeUseCase: GetFeeUseCase,
    private val getFieldDataUseCase: GetFieldDataUseCase,
    private val checkFieldsChangedUseCase: CheckFieldsChangedUseCase,
    private val checkActionFilledUseCase: CheckActionFilledUseCase,
    private val checkFeeTextFieldUseCase: CheckFeeTextFieldUseCase,
    private val resourceManager: ResourceManager,
    private val decimalFormatter: DecimalFormatter,
    private val resultItemUiMapper: ResultItemUiMapper,
    private val accessRepository: AccessRepository,
    private val accessAnalytics: AccessAnalytics
) : ViewModel() {

    /**
     * Every kind of event goes through this one LiveData. It keeps only the latest value, so an
     * observer that attaches late sees only the last state. Values sent with postValue arrive
     * later on the main thread, which can be after states set synchronously with `value` in the
     * meantime.
     */
    private val _viewState = MutableLiveData<ViewState<MfsPaymentViewState>>()
    val viewState: LiveData<ViewState<MfsPaymentViewState>> = _viewState

    /**
     * Holds 0 until initPayment answers. onPaymentCalculated then sets it, and confirmPayment, the
     * OTP operation and the success launcher all read it.
     */
    private var paymentId = AtomicInteger()
    private var serviceCode: String = String.empty
    /**
     * serviceTitle is shown when the template's serviceName is empty, and it goes into the confirm
     * dialog title.
     */
    private var serviceTitle: String = String.empty
    /**
     * Template input fields come first, followed by the factory's text fields. The list is
     * replaced only in onTemplateFetched; after that its elements are changed in place, and
     * FieldUpdated indices point into this order.
     */
    private var fields: List<MfsField> = emptyList()
    private var paymentSource: PaymentSource? = null
    /**
     * Starts true, so the first checkActions treats the amount as changed. onAmountChanged and an
     * amount-targeted action result set it back to true, and each checkActions pass resets it to
     * false.
     */
    private var hasAmountChanged: Boolean = true
    /**
     * A null value means there is no amount yet. checkBtnState keeps the pay button inactive while
     * it is null, and navigateToOtp requires it to be non-null.
     */
    private var amount: String? = null
    private var actions: List<MfsFieldAction> = emptyList()
    /**
     * onLaunch appends to this list. It is read once, when the template arrives, to fill in
     * matching fields.
     */
    private val savedPaymentFields = mutableListOf<MfsFieldDataUi>()

    /**
     * Built again for each request from the current field values and amount, so any server call
     * sees the latest input.
     */
    private fun getPaymentForm(): MfsDefaultPaymentForm {
        val inputs = getFieldDataUseCase.invoke(fields, amount)
        return MfsDefaultPaymentForm(serviceCode, inputs)
    }

    /**
     * The saved fields must be stored before loadFormData starts, because onTemplateFetched
     * applies them. checkAccess and loadFormData run as separate coroutines, so a warning and the
     * form can arrive in either order.
     */
    fun onLaunch(service: PaymentServiceUi, savedPaymentFields: List<MfsFieldDataUi>?) {
        mfsDefaultPaymentAnalytics.onServiceClick(service.code)
        _viewState.value = ViewState.Loading(LoadingType.Progress)
        savedPaymentFields?.let {
            this.savedPaymentFields.addAll(savedPaymentFields)
        }
        serviceCode = service.code
        serviceTitle = service.title
        checkAccess()
        loadFormData(service.templateId)
    }

    fun onPaymentBtnClick() {
        mfsDefaultPaymentAnalytics.onPayBtnClick(serviceCode)
        // The progress state stays until onPaymentCalculated navigates or onError reports a
        // failure.
        _viewState.value = ViewState.Loading(LoadingType.Progress)
        calculatePayment()
    }

    fun onConfirmPaymentBtnClicked() {
        _viewState.value = ViewState.Loading(LoadingType.Progress)
        // Uses the paymentId stored by the earlier initPayment call; no OTP is requested on this
        // path.
        payWithoutOtp()
    }

    /**
     * Copies value and isFilled onto the stored field with the same code. An unknown code changes
     * nothing in the list.
     */
    fun onDataInput(inputField: MfsField.MfsInputField) {
        fields.find { it.code == inputField.code }?.let { field ->
            field.value = inputField.value
            field.isFilled = inputField.isFilled
        }
        // The amount is refreshed first, so the total, fee and cashback displays below read the
        // new value.
        if (inputField is MfsField.MfsInputField.MfsAmount) {
            onAmountChanged()
            checkAmountTextFieldState()
            checkFeeTextField()
            checkCashBackField()
        }
        // A drop-down input only opens the picker. Its actions and the button state are re-checked
        // once an item is picked in onPickItemSelected.
        if (inputField is MfsField.MfsInputField.MfsDropDownItems) {
            onDropDownItemsClick(inputField)
        } else {
            checkActions()
            checkBtnState()
        }
    }

    fun onPickItemSelected(item: PickItem) {
        // Only the first drop-down field is updated; first() throws when the form has none.
        // hasChanged is set to true so the change detection in checkActions can see this field.
        val items = fields.filterIsInstance<MfsField.MfsInputField.MfsDropDownItems>().first().also {
            it.value = item.code
            it.title = item.title
            it.isFilled = true
            it.hasChanged = true
        }
        val index = fields.indexOf(items)
        _viewState.postValue(ViewState.Data(MfsPaymentViewState.FieldUpdated(index)))
        checkActions()
        checkBtnState()
    }

    private fun payWithoutOtp() {
        // Both paths log the confirmation to analytics with the CONFIRM method: false on failure,
        // true after confirmPayment returns.
        viewModelScope.launchSafe(
            onError = {
                mfsDefaultPaymentAnalytics.onPaymentConfirmed(false, serviceCode, MfsDefaultPaymentAnalytics.PaymentMethod.CONFIRM)
                onError(it)
            },
            body = {
                val confirmation = OperationConfirmation(paymentId = paymentId.get())
                val response = paymentRepository.confirmPayment(confirmation)
                mfsDefaultPaymentAnalytics.onPaymentConfirmed(true, serviceCode, MfsDefaultPaymentAnalytics.PaymentMethod.CONFIRM)
                onPaymentConfirmed(response)
            }
        )
    }

    private fun onPaymentConfirmed(result: PaymentConfirmResponse) {
        // Result items are mapped one by one. existInFavorites becomes canAddToFavourite on the
        // success page.
        val resultItems = result.resultStatus.resultItems.map(resultItemUiMapper::map)
        val success = ResultLauncher.Success(
            resultBtn = ResultBtn(
                text = resourceManager.getString(R.string.mfs_result_return_to_main),
                navigationButton = ResultNavigation.ToMainPage
            ),
            title = result.resultStatus.title,
            resultItems = resultItems,
            operation = MfsOperationType.PAYMENT,
            canAddToFavourite = result.existInFavorites,
            paymentId = paymentId.get(),
            serviceCode = serviceCode
        )
        _viewState.postValue(ViewState.Data(MfsPaymentViewState.NavigateToResultPage(success)))
    }

    /**
     * An action fetches only when checkActionFilledUseCase reports its data filled and
     * checkFieldsChangedUseCase reports a change. hasAmountChanged is cleared after the loop, so
     * one amount edit counts as a change for a single pass.
     */
    private fun checkActions() {
        actions.forEach { action ->
            val isActionFilled = checkActionFilledUseCase.invoke(fields, action)
            val hasFieldsChanged = checkFieldsChangedUseCase.invoke(action, fields, hasAmountChanged)
            if (isActionFilled && hasFieldsChanged) {
                // Only actions flagged shouldShowLoading show progress. isLoaderActive records
                // this so that checkActionRequestLoader hides the loader only for those actions.
                if (action.shouldShowLoading) {
                    action.isLoaderActive = true
                    _viewState.value = ViewState.Loading(LoadingType.Progress)
                }
                fetchAdditionalFieldData(action)
            }
        }
        hasAmountChanged = false
    }

    private fun fetchAdditionalFieldData(action: MfsFieldAction) {
        // The loader flag is cleared on both the success and the error path, so a failed request
        // does not leave the progress state showing.
        viewModelScope.launchSafe(
            onError = {
                checkActionRequestLoader(action)
                onError(it)
            },
            body = {
                val paymentForm = getPaymentForm()
                val fieldData = paymentRepository.getFieldData(action, paymentForm)
                checkActionRequestLoader(action)
                onAdditionalFieldDataFetched(action, fieldData)
            }
        )
    }

    private fun onAdditionalFieldDataFetched(action: MfsFieldAction, resultText: String) {
        // The action's required input fields are marked unchanged before the result is applied.
        // The `!!` requires the template to contain a field with the action's targetView code.
        markFieldsUnchanged(action.requiredInputFieldCodes)
        val currentField = fields.find { it.code == action.targetView }!!
        // A fetched amount replaces the current one; an empty result clears it
        if (currentField.code == "amount_code") {
            amount = resultText.ifEmpty { null }
            hasAmountChanged = true
            currentField.value = resultText
            (currentField as MfsField.MfsTextField).isVisible = true
            checkActions()
        }
        // An input field shows the result as helper text. A text field takes it as both value and
        // title.
        when (currentField) {
            is MfsField.MfsInputField -> currentField.helperText = resultText
            is MfsField.MfsTextField -> {
                val isActionFilled = checkActionFilledUseCase.invoke(fields, action)
                currentField.value = resultText
                currentField.title = resultText
                // For example, "0" or an empty string hides the field, and "1500" shows it if the
                // action's data is still filled. For the amount_code field,
                // checkAmountTextFieldState then runs on that same field and resets its title to
                // amount plus fee and its visibility to whether amount is non-empty, so that
                // outcome is the one that stays.
                currentField.isVisible = resultText != "0" && resultText.isNotEmpty() && isActionFilled
                checkAmountTextFieldState()
                checkFeeTextField()
            }
        }
        // Uses postValue, unlike the check methods, which set the value synchronously.
        val index = fields.indexOf(currentField)
        _viewState.postValue(ViewState.Data(MfsPaymentViewState.FieldUpdated(index)))
        checkBtnState()
    }

    /**
     * Hides the loader only if this action showed it, so actions without a loader leave the screen
     * state alone.
     */
    private fun checkActionRequestLoader(action: MfsFieldAction) {
        if (action.isLoaderActive) {
            action.isLoaderActive = false
            hideLoader()
        }
    }

    private fun hideLoader() {
        _viewState.value = ViewState.Data(MfsPaymentViewState.HideLoader)
    }

    private fun markFieldsUnchanged(fieldCodes: List<String>) {
        fieldCodes.forEach { fieldCode ->
            fields.find { it.code == fieldCode }?.let {
                it.hasChanged = false
            }
        }
    }

    // Shows the entered amount together with the fee
    private fun checkAmountTextFieldState() {
        val totalAmount = amount?.ifEmpty { null }?.let { it.toDouble() + getFeeUseCase.invoke(fields) }
        // The cast requires an amount_code text field to be in fields.
        val amountField = fields.find { it.code == "amount_code" } as MfsField.MfsTextField
        amountField.title = totalAmount.toString()
            amountField.isVisible = amount.isNullOrEmpty().not()
        val index = fields.indexOf(amountField)
        _viewState.value = ViewState.Data(MfsPaymentViewState.FieldUpdated(index))
    }

    private fun checkFeeTextField() {
        // The use case receives the fields and the amount. The commissionField index is then
        // reported so the UI redraws that row.
        checkFeeTextFieldUseCase.invoke(fields, amount)
        val feeTextFieldIndex = fields.find { it.code == "commissionField" }.let { fields.indexOf(it) }
        _viewState.value = ViewState.Data(MfsPaymentViewState.FieldUpdated(feeTextFieldIndex))
    }

    private fun checkCashBackField() {
        val filledAmountField = fields.filterIsInstance<MfsField.MfsInputField.MfsAmount>().firstOrNull()
        val cashBackField = fields.find { it.code == "cashbackField" } as MfsField.MfsTextField
        // Visible only when the first amount input is filled and the cashback title is non-null
        // and differs from String.zero; when there is no amount input, the field is hidden.
        cashBackField.isVisible = filledAmountField?.isFilled ?: false && cashBackField.title.isNotNull() && cashBackField.title != String.zero
        val feeTextFieldIndex = fields.indexOf(cashBackField)
        _viewState.value = ViewState.Data(MfsPaymentViewState.FieldUpdated(feeTextFieldIndex))
    }

    private fun onDropDownItemsClick(item: MfsField.MfsInputField.MfsDropDownItems) {
        // The current value is passed along so the picker can show the existing choice.
        _viewState.value = ViewState.Data(MfsPaymentViewState.PickItemDataReady(item.label ,item.pickItems, item.value))
    }

    private fun checkBtnState() {
        // Every field counts here, the appended text fields included. An empty-string amount is
        // non-null, so it passes this check even though checkAmountTextFieldState treats it as
        // absent.
        val isAllFieldsFilled = fields.all { it.isFilled  }
        val isActive = isAllFieldsFilled && amount != null
        _viewState.value = ViewState.Data(MfsPaymentViewState.PaymentBtnState(amount, isActive))
    }

    /**
     * A successful check changes nothing. Only AccessDeniedException produces a state, a warning
     * page built from the denial's texts; any other error is dropped here.
     */
    private fun checkAccess() {
        viewModelScope.launchSafe(
            onError = {
                if (it is AccessDeniedException) {
                    accessAnalytics.onWarningShowed(serviceCode, it.accessDenied.code)
                    val launcher = WarningLauncher(
                        warningDialogTitle = it.accessDenied.title,
                        warningDialogSubtitle = it.accessDenied.text,
                        warningDialogBtnText = it.accessDenied.btnText
                    )
                    _viewState.postValue(ViewState.Data(MfsPaymentViewState.ShowWarningPage(launcher)))
                }
            },
            body = {
                accessRepository.checkAccess()
            }
        )
    }

    /**
     * The template is processed before the payment source is fetched, so saved values are applied
     * before OnFormLaunched is posted. The `!!` requires getPaymentSource to return a source. Any
     * failure in the body is reported as ServiceException.
     */
    private fun loadFormData(templateId: Int): Job =
        viewModelScope.launchSafe(
            onError = {
                _viewState.postValue(ViewState.Error(PaymentException.ServiceException))
            },
            body = {
                val template = paymentRepository.getTemplate(templateId)
                onTemplateFetched(template)
                paymentSource = paymentRepository.getPaymentSource()
                val onFormLaunched = MfsPaymentViewState.OnFormLaunched(paymentSource!!, fields, template.serviceName.ifEmpty { serviceTitle })
                _viewState.postValue(ViewState.Data(onFormLaunched))
            }
        )

    /**
     * A ValidationException from initPayment ends up as per-field errors through onError.
     */
    private fun calculatePayment() {
        viewModelScope.launchSafe(
            onError = { error -> onError(error) },
            body = {
                val form = getPaymentForm()
                val payment = paymentRepository.initPayment(form)
                onPaymentCalculated(payment)
            }
        )
    }

    private fun onPaymentCalculated(payment: Payment) {
        paymentId.set(payment.id)
        // The server decides the route: isOtpRequired leads to the OTP flow, and otherwise the
        // confirm dialog opens.
        if (payment.isOtpRequired) {
            navigateToOtp()
        } else {
            navigateToConfirmDialog()
        }
    }

    private fun navigateToOtp() {
        // The first account field's value is used as toPhone. The `!!` operators require an
        // amount, a loaded payment source and a non-null account value.
        val accountCode = fields.filterIsInstance<MfsField.MfsInputField.MfsAccount>().first().value
        val operation = Operation(
            id = paymentId.get(),
            operationType = MfsOperationType.PAYMENT,
            amount = this@MfsPaymentViewModel.amount!!,
            fromPhone = paymentSource!!.fromPhone,
            toPhone = accountCode!!,
            serviceCode = serviceCode
        )
        _viewState.postValue(ViewState.Data(MfsPaymentViewState.PaymentCalculated(operation)))
    }

    private fun navigateToConfirmDialog() {
        val dialogTitle =
            resourceManager.getString(R.string.mfs_payment_title, serviceTitle)
        val launcher = ConfirmPaymentLauncher(
            dialogTitle = dialogTitle,
            amountText = this@MfsPaymentViewModel.amount ?: "",
            items = getConfirmPaymentItems()
        )
        _viewState.postValue(ViewState.Data(MfsPaymentViewState.NavigateToConfirmPaymentDialog(launcher)))
    }

    /**
     * Rows come in this order: amount, recipient account, source phone, and the fee only when it
     * is non-zero. accountText holds the formatted amount, and a null amount is formatted from an
     * empty string.
     */
    private fun getConfirmPaymentItems(): List<ConfirmPaymentUiState.ConfirmPaymentItem> {
        val fee = getFeeUseCase.invoke(fields)
        val formattedFee = decimalFormatter.formatText(fee.toString())
        val accountInputField = fields.filterIsInstance<MfsField.MfsInputField.MfsAccount>().first()
        val accountText = decimalFormatter.formatText(amount ?: "")
        val amountText = resourceManager.getString(R.string.mfs_amount)
        val amountTextValue = resourceManager.getString(R.string.mfs_amount_text, accountText)
        val toPhoneTitle = accountInputField.label
        val toPhone = accountInputField.value ?: ""
        val fromPhoneTitle = resourceManager.getString(R.string.mfs_phone_payment_from_text)
        val fromPhoneValue = paymentSource!!.fromPhone.toPhoneFormat()
        return mutableListOf<ConfirmPaymentUiState.ConfirmPaymentItem>().apply {
            add(ConfirmPaymentUiState.ConfirmPaymentItem(title = amountText, value = amountTextValue))
            add(ConfirmPaymentUiState.ConfirmPaymentItem(title = toPhoneTitle, value = toPhone))
            add(
                ConfirmPaymentUiState.ConfirmPaymentItem(
                    title = fromPhoneTitle,
                    value = fromPhoneValue
                )
            )
            // The fee row is shown only when there is a fee
            if (fee != 0.0) {
                val feeText = resourceManager.getString(R.string.mfs_fee)
                val feeTextValue = resourceManager.getString(R.string.mfs_amount_text, formattedFee)
                add(ConfirmPaymentUiState.ConfirmPaymentItem(feeText, feeTextValue))
            }
        }
    }

    private fun onTemplateFetched(values: MfsTemplate) {
        // The saved values are applied before actions is assigned. checkPaymentFields does not run
        // actions, and the hasAmountChanged flag it sets lets the first later checkActions pass
        // fire the amount-dependent actions.
        fields = values.inputFields + textFieldsDataFactory.getTextFields()
        checkPaymentFields()
        this@MfsPaymentViewModel.actions = values.actions
    }

    // Prefills the form with previously saved payment values
    private fun checkPaymentFields() {
        if (savedPaymentFields.isEmpty()) return
        savedPaymentFields.forEach { savedField ->
            fields.find { it.code == savedField.code }?.let { existedField ->
                existedField.value = savedField.value
                existedField.isFilled = true
            }
        }
        onAmountChanged()
        checkAmountTextFieldState()
        checkFeeTextField()
        checkBtnState()
    }

    private fun onAmountChanged() {
        // Reads the first amount input. If there is none, amount and hasAmountChanged keep their
        // previous values.
        fields.filterIsInstance<MfsField.MfsInputField.MfsAmount>().firstOrNull()?.let { field ->
            this.amount = field.value
            hasAmountChanged = true
        }
    }

    private fun onError(error: Throwable) {
        // Validation errors are attached to the matching fields. Any other error becomes a general
        // error state.
        if (error is PaymentException.ValidationException) {
            onInputFieldsError(error.inputFields)
        } else {
            _viewState.postValue(ViewState.Error(error))
        }
    }

    private fun onInputFieldsError(inputFieldsWithError: List<MfsInputFieldWithErrorText>) {
        // Matches error entries to input fields by code. Entries with no matching field are
        // ignored, and fields not in the list keep their earlier errorText and isInvalid.
        inputFieldsWithError.forEach {
            val field = fields.filterIsInstance<MfsField.MfsInputField>()
            field.forEach { field ->
                if (it.code == field.code) {
                    field.errorText = it.errorText
                    field.isInvalid = it.isInvalid
                }
            }
        }
        val inputFields = fields.filterIsInstance<MfsField.MfsInputField>()
        // Every input field is sent, not only the failing ones, so the UI can redraw them all.
        _viewState.postValue(ViewState.Error(PaymentException.InputFieldsException(inputFields)))
    }
}
