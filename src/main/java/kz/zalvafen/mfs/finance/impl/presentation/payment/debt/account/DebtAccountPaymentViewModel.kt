/*
 * Drives an account-entry screen for a debt payment: it loads a service template of input fields,
 * takes a typed account number and a drop-down choice, validates them, and on continue sends the
 * form to the repository for a check before navigating to the payment page with the result. Each
 * handler edits the private fields list in place, replacing an element at its own index, then
 * publishes a new UI state built from that list. The chosen drop-down item is kept apart in an
 * atomic reference. The account and drop-down handlers do nothing until fetchTemplate has filled
 * the list.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.debt.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicReference
import kz.zalvafen.core.api.error.DefaultBaseErrorMapper
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.mfs.finance.impl.domain.model.payment.debt.DebtAccountBalanceCheckRequestForm
import kz.zalvafen.mfs.finance.impl.domain.model.payment.debt.DebtField
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsField
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PickItem
import kz.zalvafen.mfs.finance.impl.domain.repository.DebtPaymentRepository
import kz.zalvafen.mfs.finance.impl.domain.usecase.payment.regular.AccountInputUseCase
import kz.zalvafen.mfs.finance.impl.presentation.analytics.payment.DebtPaymentAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.analytics.payment.MfsDefaultPaymentAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.mapper.payment.debt.DebtPaymentCheckBalanceToDVOMapper
import kz.zalvafen.mfs.finance.impl.presentation.model.PickItemUi
import kz.zalvafen.mfs.finance.impl.presentation.payment.debt.DebtPaymentLauncher

internal class DebtAccountPaymentViewModel(
    private val debtPaymentRepository: DebtPaymentRepository,
    private val launcher: DebtAccountPaymentLauncher,
    private val accountInputUseCase: AccountInputUseCase,
    private val debtPaymentCheckBalanceToDVOMapper: DebtPaymentCheckBalanceToDVOMapper,
    mfsDefaultPaymentAnalytics: MfsDefaultPaymentAnalytics,
    private val debtPaymentAnalytics: DebtPaymentAnalytics
) : ViewModel(),
    ScreenController<DebtAccountPaymentAction, DebtAccountPaymentUiState, DebtAccountPaymentEffect> by DefaultScreenController(
        DebtAccountPaymentUiState()
    ) {

    /**
     * Holds the template's input fields in template order; handlers swap elements at the same
     * index rather than reordering, so the screen keeps its layout.
     */
    private val fields = mutableListOf<MfsField.MfsInputField>()
    /**
     * Starts as null, so before the user picks anything no dialog item is marked selected.
     */
    private val selectedPickItem = AtomicReference<PickItem>(null)

    /**
     * Recomputed on every read, so after a replacement in fields it returns the new instance, not
     * the one that was swapped out.
     */
    private val accountField: MfsField.MfsInputField.MfsAccount?
        get() = fields.filterIsInstance<MfsField.MfsInputField.MfsAccount>().firstOrNull()

    private val dropDownItemsField: MfsField.MfsInputField.MfsDropDownItems?
        get() = fields.filterIsInstance<MfsField.MfsInputField.MfsDropDownItems>().firstOrNull()

    init {
        // Analytics is sent before the template is fetched.
        mfsDefaultPaymentAnalytics.onServiceClick(launcher.serviceCode)
        fetchTemplate()
    }

    override fun action(action: DebtAccountPaymentAction) {
        when (action) {
            DebtAccountPaymentAction.OnBack -> setEffectSafely(DebtAccountPaymentEffect.Back)
            DebtAccountPaymentAction.OnContinueBtnClicked -> onContinueBtnClicked()
            is DebtAccountPaymentAction.OnAccountInput -> onAccountInput(action.account)
            DebtAccountPaymentAction.OnDropDownItemsClick -> onDropDownItemClicked()
            DebtAccountPaymentAction.OnRefreshPageClick -> fetchTemplate()
            is DebtAccountPaymentAction.OnNavigationResult -> onNavigationResult(action.result)
        }
    }

    private fun fetchTemplate() {
        // Loading is shown before the coroutine starts; onError swaps it for an Error state that
        // OnRefreshPageClick can retry.
        setState(uiState.value.copy(lceState = LCEState.Loading))
        viewModelScope.launchSafe(
            onError = { setState(uiState.value.copy(lceState = LCEState.Error(throwable = it))) },
            block = {
                val template = debtPaymentRepository.getTemplate(serviceCode = launcher.serviceCode)
                fields.addAll(template.inputFields)
                setState(
                    uiState.value.copy(
                        toolbarTitle = ResourceText.String(template.serviceName),
                        fields = immutableListOf(fields),
                        lceState = LCEState.Content
                    )
                )
            }
        )
    }

    private fun onAccountInput(accountValue: String) {
        // Typing is ignored when the template holds no account field.
        val oldAccountField = accountField ?: return

        val indexOf = fields.indexOf(element = oldAccountField)
        val newAccountField =
            accountInputUseCase(account = accountValue, field = oldAccountField)
        // Replacing at the old index lets checkAccountField, which reads accountField again, see
        // the new value.
        fields[indexOf] = newAccountField

        checkAccountField()

        viewModelScope.launchSafe(
            block = {
                setState(
                    uiState.value.copy(
                        fields = immutableListOf(fields),
                        isContinueBtnEnabled = isBtnEnabled()
                    )
                )
            }
        )
    }

    // Validates the account value by length, regex and mask and stores the result in the field
    private fun checkAccountField() {
        val account = accountField

        val errorText = account?.run {
            // A null value is treated as empty text.
            val text = value ?: String.empty
            when {
                // The non-empty guard lets an empty value fall through to the later checks instead
                // of the too-short error; for example, with minLength 5, "123" gives
                // tooShortError.
                text.length < minLength && text.isNotEmpty() -> {
                    Pair(false, tooShortError)
                }

                // Without a mask, the whole text must match the template's regex, so an empty
                // value fails unless the regex accepts it.
                originalMask.isEmpty() && !text.matches(regex = Regex(regex)) -> {
                    Pair(false, regexError)
                }

                // With a mask, only full length counts: with maxLength 10, a 9-character value
                // gives regexError and a 10-character one passes.
                originalMask.isNotEmpty() && text.length < maxLength -> {
                    Pair(false, regexError)
                }

                else -> {
                    Pair(true, String.empty)
                }
            }
        } ?: Pair(false, String.empty)

        // The result is written back at the same index; isFilled is what isBtnEnabled checks.
        accountField?.let {
            val indexOf = fields.indexOf(it)
            val newAccount = it.copy(
                isFilled = errorText.first,
                errorText = errorText.second ?: String.empty
            )
            fields[indexOf] = newAccount
        }
    }

    private fun onDropDownItemClicked() {
        val field = dropDownItemsField ?: return

        val pickItems = field.pickItems.map {
            PickItemUi(
                code = it.code,
                title = it.title,
                isSelected = it == selectedPickItem.get()
            )
        }

        setEffectSafely(
            DebtAccountPaymentEffect.OpenPickItemDialog(
                title = field.label,
                pickItems = pickItems
            )
        )
    }

    private fun onNavigationResult(result: Any?) {
        // Only PickItemUi results are handled; any other navigation result is ignored.
        when (result) {
            is PickItemUi -> onPickItemSelected(item = result)
            else -> {}
        }
    }

    private fun onPickItemSelected(item: PickItemUi) {
        val pickItem = PickItem(code = item.code, title = item.title)
        // Stored here because getRequestForm reads the code from this reference, not from the
        // field.
        selectedPickItem.set(pickItem)

        // first() throws if the template has no drop-down field; this handler is reached through
        // the dialog that onDropDownItemClicked opens only when such a field exists.
        val oldField = fields.filterIsInstance<MfsField.MfsInputField.MfsDropDownItems>()
            .first()
        val indexOf = fields.indexOf(element = oldField)

        // The field shows the title, and isFilled is set to true so the continue button can become
        // enabled.
        val newField = oldField.copy(value = pickItem.title, isFilled = true, isInvalid = false)
        fields[indexOf] = newField

        setState(
            uiState.value.copy(
                fields = immutableListOf(fields),
                isContinueBtnEnabled = isBtnEnabled()
            )
        )
    }

    private fun onContinueBtnClicked() {
        debtPaymentAnalytics.onCheckFormBtnClicked(serviceCode = launcher.serviceCode)
        // The loader is shown before the request; both the success path and the error path hide
        // it.
        setState(uiState.value.copy(isLoaderVisible = true))

        viewModelScope.launchSafe(
            onError = {
                setState(uiState.value.copy(isLoaderVisible = false))
                setEffect(
                    effect = DebtAccountPaymentEffect.ShowSnackbar(
                        message = ResourceText.String(it.message.orEmpty()),
                        snackbarType = SnackbarType.Error
                    )
                )
            },
            // The server's refusal (an account that it doesn't know) reaches the snackbar as its message.
            errorMapper = {
                DefaultBaseErrorMapper()
            },
            block = {
                val checkRequest = debtPaymentRepository.checkForm(getRequestForm())
                val launcherDvo = debtPaymentCheckBalanceToDVOMapper.map(
                    checkRequest
                )

                val debtPaymentLauncher = DebtPaymentLauncher(launcherDvo)

                setState(uiState.value.copy(isLoaderVisible = false))
                setEffectSafely(
                    effect = DebtAccountPaymentEffect.ToDebtPaymentPage(
                        launcher = debtPaymentLauncher
                    )
                )
            }
        )
    }

    /**
     * Builds the check request with the account field first and the drop-down second, each only if
     * the template has it; the local fields list shadows the property.
     */
    private fun getRequestForm(): DebtAccountBalanceCheckRequestForm {
        val fields = mutableListOf<DebtField>()

        accountField?.let {
            val field = DebtField(
                code = it.code,
                value = it.value.orEmpty(),
                valueText = it.value.orEmpty(),
                title = it.label
            )
            fields.add(field)
        }

        dropDownItemsField?.let {
            val field = DebtField(
                code = it.code,
                value = selectedPickItem.get()!!.code,
                valueText = selectedPickItem.get()!!.title,
                title = it.label
            )
            fields.add(field)
        }

        return DebtAccountBalanceCheckRequestForm(
            serviceCode = launcher.serviceCode,
            fields = fields
        )
    }

    /**
     * True only when no field has isFilled false; with an empty list, none returns true.
     */
    private fun isBtnEnabled(): Boolean = fields.none { it.isFilled.not() }
}
