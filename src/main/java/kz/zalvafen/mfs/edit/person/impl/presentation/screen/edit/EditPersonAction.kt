/*
 * Lists the user events the edit-person screen can send: back, retry, primary and secondary button
 * presses, link taps, and edits to each form field and the agreement checkbox. Being sealed, an
 * exhaustive when over it must handle every case.
 */
package kz.zalvafen.mfs.edit.person.impl.presentation.screen.edit

sealed interface EditPersonAction {
    data object OnBackButtonClicked : EditPersonAction
    data object OnRetryButtonClicked : EditPersonAction
    data object OnPrimaryButtonClicked : EditPersonAction
    data object OnSecondaryButtonClicked : EditPersonAction
    data class OnLinkClicked(val link: String) : EditPersonAction

    data class OnIinChanged(val iin: String) : EditPersonAction
    data class OnFirstNameChanged(val firstName: String) : EditPersonAction
    data class OnLastNameChanged(val lastName: String) : EditPersonAction
    data class OnPatronymicChanged(val patronymic: String) : EditPersonAction
    data class OnAgreementCheckChanged(val isChecked: Boolean) : EditPersonAction
}
