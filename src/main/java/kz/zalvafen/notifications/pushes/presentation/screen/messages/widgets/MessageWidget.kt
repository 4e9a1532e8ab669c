/*
 * Renders one push message in a list as a chat-style row: an optional round logo beside a rounded
 * bubble that holds a header and a body. Every user gesture becomes a MessagesAction passed to the
 * single onMessageAction callback, so the screen decides what selection, reactions and button or
 * link clicks do. Long press and tap on the whole row drive selection, while clicks inside the
 * body are wrapped with the message's own data before being sent. A preview composable draws the
 * same layout with sample content, using a helper that builds placeholder text.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages.widgets

import kz.zalvafen.notifications.pushes.presentation.model.MessageBodyDvo
import kz.zalvafen.notifications.pushes.presentation.model.MessageHeaderType
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.notifications.pushes.presentation.model.MessagesListItem
import kz.zalvafen.notifications.pushes.presentation.screen.messages.MessagesAction
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Holds no state of its own: the highlight comes from message.isSelected, so it changes only after
 * the caller supplies a message with that flag updated.
 */
@Composable
internal fun MessageWidget(
    message: MessagesListItem.Message,
    onMessageAction: (MessagesAction) -> Unit,
) {
    // Modifier order matters here: the background is applied before the padding, so the selection
    // highlight covers the full row, padding included. The gesture handler sits after the padding,
    // yet it still receives touches anywhere in the row.
    Row(
        modifier =
            Modifier
                .testTagAsId(tag = "MessageItem")
                .background(if (message.isSelected) LocalAppTheme.colors.colorFillTertiary else Color.Transparent)
                .padding(
                    horizontal = LocalAppTheme.spacing.paddingL,
                    vertical = LocalAppTheme.spacing.paddingS,
                )
                .pointerInput(Unit) {
                    // Long press selects the message, a plain tap clears the selection
                    detectTapGestures(onLongPress = {
                        onMessageAction(MessagesAction.OnMessageSelected(message.id))
                    }, onTap = {
                        onMessageAction(MessagesAction.OnMessagesDeselected)
                    })
                },
        verticalAlignment = Alignment.Bottom,
    ) {
        // The logo and its spacer are added together only when logo is non-null. Without a logo,
        // the bubble starts right at the row's padding edge and widens to fill the freed space.
        message.logo?.let {
            // Coil's rememberAsyncImagePainter loads the image asynchronously. The image is
            // cropped to fill a 36 dp circle.
            Image(
                modifier =
                    Modifier
                        .testTagAsId(tag = "MessageLogo")
                        .clip(CircleShape)
                        .size(36.dp),
                painter = rememberAsyncImagePainter(it),
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.width(LocalAppTheme.spacing.marginXS))
        }
        // fillMaxWidth gives the bubble all the width the logo leaves. The clip comes before the
        // background, so the fill follows the rounded corners.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusS),
                    )
                    .background(LocalAppTheme.colors.colorFillLight),
        ) {
            MessageHeaderWidget(messageHeader = message.messageHeader)
            // The button click sends a snapshot of the message's fields. partner is null when
            // partnerDetails is absent, and status carries the header's text.
            MessageBodyWidget(
                message = message.messageBody,
                onButtonClick = {
                    onMessageAction(
                        MessagesAction.OnMessageButtonClicked(
                            offerId = message.offerId,
                            actionType = message.messageBody.actionType,
                            slug = message.slug,
                            partner = message.partnerDetails?.code,
                            action = message.action,
                            status = message.messageHeader.text,
                            messageOffer = message.messageOffer,
                            offerDetails = message.offerDetails,
                            serviceId = message.serviceId,
                            pushType = message.pushType,
                        ),
                    )
                },
                onTextLinkClick = {
                    onMessageAction(MessagesAction.OnLinkClicked(message.textDetails?.link.orEmpty(), message.textDetails?.type))
                },
                onReactionClick = { reaction ->
                    onMessageAction(
                        MessagesAction.OnMessageReactionClicked(
                            // Clicking the already chosen reaction removes it
                            messageReaction = reaction.takeIf {
                                // Uses reference inequality. If the tapped reaction is the same
                                // instance as the current one, takeIf yields null and the action
                                // clears the reaction. Any other instance passes through. For
                                // example, with current reaction R, tapping R sends null and
                                // tapping S sends S. An equal but distinct instance would also
                                // pass through.
                                message.messageBody.messageReaction !== reaction
                            },
                            messageId = message.id
                        )
                    )
                }
            )
        }
    }
}

/**
 * Mirrors MessageWidget's layout without test tags, gestures or a selection background. It always
 * shows a logo, a fixed default header and a 20-word body with reactions disabled.
 */
@Composable
@Preview
private fun MessagePreview() {
    // The theme wrapper is needed so that LocalAppTheme resolves the colors, spacing and radii
    // used below.
    Tele2AppTheme {
        Row(
            modifier =
                Modifier
                    .background(LocalAppTheme.colors.colorFill)
                    .padding(
                        horizontal = LocalAppTheme.spacing.paddingL,
                        vertical = LocalAppTheme.spacing.paddingS,
                    ),
            verticalAlignment = Alignment.Bottom,
        ) {
            Image(
                modifier =
                    Modifier
                        .clip(CircleShape)
                        .size(36.dp),
                painter = rememberAsyncImagePainter("https://vignette.wikia.nocookie.net/darksouls/images/1/1e/PVP_Red_Eye_Orb.png"),
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.width(LocalAppTheme.spacing.marginXS))

            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(
                            RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusS),
                        )
                        .background(LocalAppTheme.colors.colorFillLight),
            ) {
                // Uses the DefaultHeader variant with a fixed timestamp and text.
                MessageHeaderWidget(messageHeader = MessageHeaderType.DefaultHeader(timeStamp = "12:00", text = "✨️ Откройте места с легким доступом"))
                MessageBodyWidget(
                    message = MessageBodyDvo(bodyText = getLoremIpsumText(20), isReactionable = false, messageReaction = null),
                    onButtonClick = {},
                    onTextLinkClick = {},
                    onReactionClick = {}
                )
            }
        }
    }
}

/**
 * LoremIpsum's values sequence yields a single generated string of the requested word count. first
 * takes that string, so words controls the length of the text.
 */
internal fun getLoremIpsumText(words: Int): String {
    return LoremIpsum(words).values.toList().first().toString()
}
