/*
 * Lists every event the messages screen can send as one sealed interface, so a `when` over it can
 * be exhaustive without an else branch. Objects carry no data, and classes carry the ids, links or
 * payloads the event needs.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.notifications.pushes.domain.model.MessageReaction
import kz.zalvafen.notifications.pushes.domain.model.messages.offer.MessageOffer
import kz.zalvafen.notifications.pushes.domain.model.messages.offer.MessageOfferDetails
import kz.zalvafen.notifications.pushes.presentation.model.Action

sealed interface MessagesAction {

    data object OnNavigateBackClicked : MessagesAction

    data object OnRefreshTriggered : MessagesAction

    /**
     * The result is typed Any, so whoever receives it must check its type before use.
     */
    class OnReceiveNavigationResult(
        val navigationResult: Any
    ) : MessagesAction

    class OnMessageActionClicked(
        val action: Action
    ) : MessagesAction

    class OnMessageSelected(
        val messageId: String
    ) : MessagesAction

    /**
     * The reaction may be null, while the message id is always present.
     */
    class OnMessageReactionClicked(
        val messageReaction: MessageReaction?,
        val messageId: String
    ) : MessagesAction

    class OnLinkClicked(
        val link: String,
        val type: Button.ActionType?
    ) : MessagesAction

    data object OnMessagesDeselected : MessagesAction

    /**
     * Every field is nullable, so the receiver must cope with any of them missing. As a plain
     * class, two instances with equal fields are still not equal.
     */
    class OnMessageButtonClicked(
        val offerId: String?,
        val actionType: Button.ActionType?,
        val slug: String?,
        val partner: String?,
        val action: String?,
        val status: String?,
        val messageOffer: MessageOffer?,
        val offerDetails: MessageOfferDetails?,
        val serviceId: String?,
        val pushType: Int?,
    ) : MessagesAction

    data object OnNoInternetButtonClicked : MessagesAction
}
