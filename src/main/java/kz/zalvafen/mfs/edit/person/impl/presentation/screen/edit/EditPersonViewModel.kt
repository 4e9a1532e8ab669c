/*
 * Drives a screen for filling in, editing and confirming a person's names and IIN. On creation it
 * loads the person through launcher.behavior and puts the same value into originalPerson,
 * currentPerson and editingPerson. Field input changes only editingPerson. A successful validation
 * copies it, trimmed, into currentPerson and switches to CONFIRM. Confirming saves currentPerson
 * only when it differs from originalPerson. Every button press and outcome is also reported to
 * launcher.behavior, and navigation, links and snackbars leave as one-shot effects.
 */
package kz.zalvafen.mfs.edit.person.impl.presentation.screen.edit

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ChannelViewModel
import kz.zalvafen.mfs.common.R as CommonR
import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.EditPersonLauncher
import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.EditPersonMode
import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.EditPersonResult
import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.ValidationResult
import kz.zalvafen.mfs.edit.person.impl.R

internal class EditPersonViewModel(
    private val launcher: EditPersonLauncher,
    operatorType: OperatorType,
) : ChannelViewModel<EditPersonAction, EditPersonUiState, EditPersonEffect>(
    EditPersonUiState(operatorType = operatorType),
) {

    init {
        // Loading starts as soon as the view model is built, so the screen needs no separate start
        // action.
        getPerson()
    }

    override fun action(action: EditPersonAction) {
        when (action) {
            EditPersonAction.OnBackButtonClicked -> onBackButtonClicked()

            EditPersonAction.OnRetryButtonClicked -> onRetryButtonClicked()

            EditPersonAction.OnPrimaryButtonClicked -> onPrimaryButtonClicked()
            EditPersonAction.OnSecondaryButtonClicked -> onSecondaryButtonClicked()

            is EditPersonAction.OnLastNameChanged -> onLastNameChanged(action.lastName)
            is EditPersonAction.OnFirstNameChanged -> onFirstNameChanged(action.firstName)
            is EditPersonAction.OnPatronymicChanged -> onPatronymicChanged(action.patronymic)
            is EditPersonAction.OnIinChanged -> onIinChanged(action.iin)

            is EditPersonAction.OnAgreementCheckChanged -> onAgreementCheckChanged(action.isChecked)
            is EditPersonAction.OnLinkClicked -> onLinkClicked(action.link)
        }
    }

    /**
     * Closes with Dismissed in every mode, even when editingPerson holds unsaved input.
     */
    private fun onBackButtonClicked() {
        setEffectSafely(
            effect = EditPersonEffect.CloseScreenWithResult(
                result = EditPersonResult.Dismissed,
            ),
        )
    }

    /**
     * Reloads through getPerson, which resets mode, agreement and all three person copies from the
     * fresh result.
     */
    private fun onRetryButtonClicked() {
        getPerson()
    }

    /**
     * The behavior callback runs before validation or saving, so it fires even when validation
     * then fails or the save is skipped.
     */
    private fun onPrimaryButtonClicked() {
        with(uiState.value) {
            when (mode) {
                EditPersonMode.FILL -> {
                    launcher.behavior.onSaveButtonClicked()
                    validateFields()
                }

                EditPersonMode.EDIT -> {
                    launcher.behavior.onSaveChangesButtonClicked()
                    validateFields()
                }

                EditPersonMode.CONFIRM -> {
                    launcher.behavior.onConfirmButtonClicked()
                    editPerson()
                }
            }
        }
    }

    private fun onSecondaryButtonClicked() {
        with(uiState.value) {
            when (mode) {
                // FILL mode has no secondary action.
                EditPersonMode.FILL -> Unit

                EditPersonMode.EDIT -> {
                    launcher.behavior.onCancelButtonClicked()

                    // Returning to CONFIRM leaves editingPerson as it is, but currentPerson still
                    // holds the last validated values, so the edits are dropped; the IIN error is
                    // cleared so it does not show on the confirm view.
                    setState(
                        copy(
                            mode = EditPersonMode.CONFIRM,
                            iinErrorTextResId = null,
                        ),
                    )
                }

                EditPersonMode.CONFIRM -> {
                    launcher.behavior.onEditButtonClicked()

                    // Editing restarts from the last validated values, not from whatever was typed
                    // before a cancel.
                    setState(
                        copy(
                            mode = EditPersonMode.EDIT,
                            editingPerson = currentPerson.copy(),
                        ),
                    )
                }
            }
        }
    }

    private fun onLastNameChanged(lastName: String) {
        with(uiState.value) {
            // The 50-character limit applies to the raw input before digits and leading spaces are
            // removed, and longer input is ignored, so the field keeps its previous value.
            if (lastName.length > 50) return

            setState(
                copy(
                    editingPerson = editingPerson.copy(
                        lastName = getFormattedName(lastName),
                    ),
                ),
            )
        }
    }

    private fun onFirstNameChanged(firstName: String) {
        with(uiState.value) {
            // Same limit and formatting as the last name.
            if (firstName.length > 50) return

            setState(
                copy(
                    editingPerson = editingPerson.copy(
                        firstName = getFormattedName(firstName),
                    ),
                ),
            )
        }
    }

    private fun onPatronymicChanged(patronymic: String) {
        with(uiState.value) {
            // Same limit and formatting as the last name.
            if (patronymic.length > 50) return

            setState(
                copy(
                    editingPerson = editingPerson.copy(
                        patronymic = getFormattedName(patronymic),
                    ),
                ),
            )
        }
    }

    private fun onIinChanged(iin: String) {
        with(uiState.value) {
            // The length check runs before filtering. For example, "12 34" becomes "1234", but any
            // 13-character input is rejected even if some of it is not digits.
            if (iin.length > 12) return

            val formattedIin = iin.filter { it.isDigit() }

            // Any IIN edit clears the length error set by validateFields.
            setState(
                copy(
                    editingPerson = editingPerson.copy(
                        iin = formattedIin,
                    ),
                    iinErrorTextResId = null,
                ),
            )
        }
    }

    private fun onAgreementCheckChanged(isChecked: Boolean) {
        // If no agreement was loaded, it stays null and the check change has no effect.
        with(uiState.value) {
            setState(
                copy(
                    agreement = agreement?.copy(
                        isChecked = isChecked,
                    ),
                ),
            )
        }
    }

    private fun onLinkClicked(link: String) {
        setEffectSafely(
            effect = EditPersonEffect.OpenLink(
                link = link,
            ),
        )
    }

    // Drops digits and leading whitespace, then capitalizes the first letter.
    private fun getFormattedName(name: String): String {
        var formattedName = name.filterNot { it.isDigit() }.trimStart()

        // Only the first character is uppercased, and the rest keeps its case. For example, "
        // mARIA3" becomes "mARIA" and then "MARIA". Trailing spaces stay until validation.
        if (formattedName.isNotEmpty()) {
            formattedName = formattedName[0]
                .toString()
                .uppercase()
                .plus(formattedName.substring(1))
        }

        return formattedName
    }

    private fun validateFields() {
        val editing = uiState.value.editingPerson

        // The order of the branches matters. The first two cover every empty IIN, so the third is
        // reached only for a non-empty IIN. The fourth is reached only when the IIN is valid. Each
        // path reports exactly one ValidationResult.
        when {
            editing.iin.isEmpty() && !editing.isAtLeastOneNameValid() -> {
                showErrorSnackbar(ResourceText.Res(R.string.mfs_fill_fields))
                launcher.behavior.onValidationResult(ValidationResult.FILL_FIELDS)
            }

            editing.iin.isEmpty() && editing.isAtLeastOneNameValid() -> {
                showErrorSnackbar(ResourceText.Res(R.string.mfs_enter_iin))
                launcher.behavior.onValidationResult(ValidationResult.ENTER_IIN)
            }

            // An invalid IIN is shown as a field error through iinErrorTextResId, not as a
            // snackbar.
            !editing.isIinValid() -> {
                setState(uiState.value.copy(iinErrorTextResId = R.string.mfs_iin_length_error))
                launcher.behavior.onValidationResult(ValidationResult.IIN_LENGTH)
            }

            editing.isIinValid() && !editing.isAtLeastOneNameValid() -> {
                showErrorSnackbar(ResourceText.Res(R.string.mfs_fill_at_least_one_field))
                launcher.behavior.onValidationResult(ValidationResult.FILL_AT_LEAST_ONE_FIELD)
            }

            else -> {
                // Trailing whitespace is trimmed only here, so currentPerson gets clean names
                // while editingPerson keeps the raw input.
                setState(
                    uiState.value.copy(
                        mode = EditPersonMode.CONFIRM,
                        currentPerson = editing.copy(
                            lastName = editing.lastName.trimEnd(),
                            firstName = editing.firstName.trimEnd(),
                            patronymic = editing.patronymic.trimEnd(),
                        ),
                    ),
                )
                launcher.behavior.onValidationResult(ValidationResult.SUCCESS)
            }
        }
    }

    private fun getPerson() {
        viewModelScope.launchSafe(
            onError = { throwable ->
                setState(uiState.value.copy(state = LCEState.Error(throwable = throwable)))

                launcher.behavior.onGetPersonError(throwable)
            },
        ) {
            // Loading is set inside the coroutine, and any failure from this point switches the
            // state to Error through onError.
            setState(uiState.value.copy(state = LCEState.Loading))

            val person = launcher.behavior.getPerson()

            // The behavior decides the starting mode from the loaded person. Because all three
            // copies match, a confirm with no edits takes the unchanged path in editPerson.
            setState(
                uiState.value.copy(
                    state = LCEState.Content,
                    mode = launcher.behavior.getInitialMode(person),
                    originalPerson = person,
                    currentPerson = person,
                    editingPerson = person,
                    agreement = launcher.behavior.getAgreement(),
                ),
            )

            launcher.behavior.onScreenOpened(person)
        }
    }

    private fun editPerson() {
        // Ignores repeated confirm presses while a save is still running.
        if (uiState.value.isLoading) return

        // With no change since the last load or save, no save call is made. The screen closes only
        // when closeOnEdit is set, and success is reported with changed = false.
        if (uiState.value.currentPerson == uiState.value.originalPerson) {
            if (launcher.closeOnEdit) {
                setEffectSafely(
                    effect = EditPersonEffect.CloseScreenWithResult(
                        result = EditPersonResult.Confirmed(uiState.value.currentPerson),
                    ),
                )
            }

            launcher.behavior.onEditSuccess(changed = false)
        } else {
            viewModelScope.launchSafe(
                onError = { throwable ->
                    showErrorSnackbar(
                        message = if (!throwable.message.isNullOrBlank()) {
                            ResourceText.String(throwable.message.orEmpty())
                        } else {
                            ResourceText.Res(CommonR.string.mfs_result_error_snackbar)
                        },
                    )

                    launcher.behavior.onEditError(throwable)
                },
                onFinally = {
                    setState(uiState.value.copy(isLoading = false))
                },
            ) {
                // isLoading is reset in onFinally, so the guard above is released after both
                // success and failure.
                setState(uiState.value.copy(isLoading = true))

                launcher.behavior.editPerson(uiState.value.currentPerson)

                launcher.behavior.onEditSuccess(changed = true)

                // Moving originalPerson forward makes a second confirm without further edits take
                // the unchanged path instead of saving again.
                setState(uiState.value.copy(originalPerson = uiState.value.currentPerson))

                // Without closeOnEdit, the screen stays in CONFIRM after a successful save.
                if (launcher.closeOnEdit) {
                    setEffect(
                        effect = EditPersonEffect.CloseScreenWithResult(
                            result = EditPersonResult.Confirmed(uiState.value.currentPerson),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Every snackbar from validation or saving is sent as an error-type snackbar effect.
     */
    private fun showErrorSnackbar(message: ResourceText) {
        setEffectSafely(
            effect = EditPersonEffect.ShowSnackbar(
                message = message,
                snackbarType = SnackbarType.Error,
            ),
        )
    }
}
