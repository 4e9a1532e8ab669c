/*
 * Builds a composable lambda that renders one MessageWidget from a MessagesListItem.Message
 * assembled inside it. That message pairs a reactionable body, whose text comes from
 * getLoremIpsumText with words = 12, with a yellow ColoredHeader. onMessageAction is an empty
 * lambda, so actions raised by the widget are discarded.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages.widgets

import androidx.compose.runtime.Composable

import kz.zalvafen.notifications.pushes.domain.model.StatusColor
import kz.zalvafen.notifications.pushes.presentation.model.MessageBodyDvo
import kz.zalvafen.notifications.pushes.presentation.model.MessageHeaderType
import kz.zalvafen.notifications.pushes.presentation.model.MessagesListItem

/**
 * The Message constructor here is called mostly with positional arguments. The bare false, null
 * and string values bind to its parameters purely by order, so inserting or reordering any of them
 * silently changes which field gets which value.
 */
internal object `ComposableSingletons$MessageWidgetKt` {
    // Preview of a single message with a colored header
    internal val messagePreview: @Composable () -> Unit = {
        MessageWidget(
            message = MessagesListItem.Message(
                false,
                null,
                MessageBodyDvo(
                    bodyText = getLoremIpsumText(words = 12),
                    isReactionable = true,
                    messageReaction = null,
                ),
                MessageHeaderType.ColoredHeader(
                    timeStamp = "00:00",
                    color = StatusColor.YELLOW,
                    text = "Lorem Ipsum"
                ),
                false,
                "25 мая",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                "1",
            ),
            onMessageAction = {},
        )
    }
}
