package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.edit.name

/**
 * User inputs passed from the recipient name screen to the view model's action method.
 */
sealed interface RecipientNameAction {
    object OnBackClick : RecipientNameAction
    object OnRefreshPageAfterError : RecipientNameAction
    class OnSaveButtonClicked(val action: String) : RecipientNameAction
    class OnNameChanged(val value: String) : RecipientNameAction
}
