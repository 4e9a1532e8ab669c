/*
 * Holds display data for a message body. isReactionable and messageReaction have no defaults, so
 * every caller must pass them, even when the reaction is null.
 */
package kz.zalvafen.notifications.pushes.presentation.model

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.notifications.pushes.domain.model.MessageReaction
import kz.zalvafen.notifications.pushes.domain.model.TextDetails

data class MessageBodyDvo(
    val bodyText: String,
    val image: String? = null,
    val buttonText: String? = null,
    val actionType: Button.ActionType? = null,
    val textDetails: TextDetails? = null,
    val isReactionable: Boolean,
    val messageReaction: MessageReaction?,
)
