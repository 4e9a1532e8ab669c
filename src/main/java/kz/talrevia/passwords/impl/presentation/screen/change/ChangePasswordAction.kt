/*
 * Lists the user events the change-password screen sends to its view model: close, focus change,
 * an edit to each of the three password fields, and save.
 */
package kz.talrevia.passwords.impl.presentation.screen.change

internal sealed interface ChangePasswordAction {

    object OnCloseClick : ChangePasswordAction

    class OnPasswordFocusChanged(val isFocused: Boolean) : ChangePasswordAction

    /**
     * Each edit and save event carries the current values of all three fields, so a handler sees
     * the whole form together.
     */
    class OnActualPasswordChanged(
        val actual: String,
        val new: String,
        val repeat: String
    ) : ChangePasswordAction

    class OnNewPasswordChanged(
        val actual: String,
        val new: String,
        val repeat: String
    ) : ChangePasswordAction

    class OnRepeatPasswordChanged(
        val actual: String,
        val new: String,
        val repeat: String
    ) : ChangePasswordAction

    class OnSaveClick(
        val actual: String,
        val new: String,
        val repeat: String
    ) : ChangePasswordAction
}
