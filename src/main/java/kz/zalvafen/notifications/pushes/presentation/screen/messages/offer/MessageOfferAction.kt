package kz.zalvafen.notifications.pushes.presentation.screen.messages.offer

/**
 * User intents of the message offer sheet.
 */
internal sealed interface MessageOfferAction {

    /**
     * A button of the offer was pressed; [action] is the button's action string.
     */
    class OnButtonClicked(val action: String) : MessageOfferAction
}
