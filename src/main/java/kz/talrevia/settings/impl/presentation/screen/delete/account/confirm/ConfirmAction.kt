package kz.talrevia.settings.impl.presentation.screen.delete.account.confirm

/**
 * What the account deletion confirmation sends to its view model.
 */
sealed interface ConfirmAction {

    /**
     * The new text of the comment field.
     */
    class OnCommentEntered(val comment: String) : ConfirmAction

    object OnDeleteClicked : ConfirmAction
}
