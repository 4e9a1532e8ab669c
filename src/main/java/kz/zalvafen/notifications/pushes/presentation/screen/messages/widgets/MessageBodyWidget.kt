/*
 * Draws the body of a push message as a column: an optional image, the body text with an optional
 * highlighted link span, an optional secondary button and an optional reaction row. Each optional
 * part is shown only when its field in MessageBodyDvo is set, and each gap is added together with
 * the part below it, so absent parts leave no empty space. The link span is built into an
 * annotated string first. The text's tap handler then reads that string's URL annotations to
 * decide whether a tap hit the link. User actions are not handled here; they go up through the
 * three callbacks.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.domain.util.ext.isNull
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.notifications.pushes.domain.model.MessageReaction
import kz.zalvafen.notifications.pushes.presentation.model.MessageBodyDvo
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@OptIn(ExperimentalTextApi::class)
@Composable
internal fun MessageBodyWidget(
    message: MessageBodyDvo,
    onButtonClick: () -> Unit,
    onTextLinkClick: () -> Unit,
    onReactionClick: (MessageReaction) -> Unit
) {
    // Rebuilt on every recomposition. Its result is also a key of the remembered click handler
    // below, so a new string gives a new handler.
    val textWithLink = buildAnnotatedString {
        if (message.textDetails.isNull()) {
            append(message.bodyText)
        } else {
            // indexOf finds only the first match, so later repeats of the link text stay plain.
            // For example, with bodyText "Read more here" and textLink "here", start is 10 and end
            // is 14.
            val start = message.bodyText.indexOf(message.textDetails?.textLink ?: "")
            val end = start + (message.textDetails?.textLink ?: "").length

            append(message.bodyText)
            // The full text is appended before this check, so when the link text is not found
            // (start is -1) the message still shows, just without a link span.
            if (start < 0) return@buildAnnotatedString
            addStyle(
                style = SpanStyle(
                    color = LocalAppTheme.colors.colorTextLink,
                    textDecoration = TextDecoration.None
                ),
                start = start,
                end = end
            )
            // The URL annotation marks the same range as the colour style, which makes the
            // tappable area match the highlighted text.
            addUrlAnnotation(
                UrlAnnotation(message.textDetails?.link ?: ""),
                start = start,
                end = end
            )
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(color = LocalAppTheme.colors.colorFillLight)
            .padding(
                start = LocalAppTheme.spacing.paddingL,
                end = LocalAppTheme.spacing.paddingL,
                bottom = LocalAppTheme.spacing.paddingL
            )
    ) {
        // Coil loads the image from the image model. It fills the width, is kept between 100 and
        // 200 dp tall, and is clipped to 12 dp rounded corners.
        message.image?.let { image ->
            val painter = rememberAsyncImagePainter(
                model = image
            )
            Image(
                painter = painter,
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("MessageBodyImage")
                    .requiredHeightIn(min = 100.dp, max = 200.dp)
                    .clip(RoundedCornerShape(12.dp))
            )
            // This gap is emitted only with the image, so a message without an image starts
            // directly with its text.
            Spacer(modifier = Modifier.height(LocalAppTheme.spacing.paddingL))
        }

        // ClickableText passes the character offset of the tap. Querying the range from that
        // offset to itself returns only the annotations that cover that character.
        ClickableText(
            text = textWithLink,
            modifier = Modifier.testTagAsId("MessageBodyText"),
            style = LocalAppTheme.typographies.smallRegular,
            onClick = remember(textWithLink, onTextLinkClick) {
                {
                    // Only taps that land on the link span trigger the callback
                    val annotation = textWithLink.getUrlAnnotations(it, it).firstOrNull()
                    // The callback takes no arguments, so the annotation's URL is not passed on;
                    // it is only used to check that the tap landed on the link.
                    if (annotation != null) {
                        onTextLinkClick()
                    }
                }
            }
        )

        message.buttonText?.let {
            // The gap sits inside the let, so it appears only together with the button.
            Spacer(modifier = Modifier.height(LocalAppTheme.spacing.paddingL))

            MainButton(
                text = it,
                onClick = onButtonClick,
                type = MainButtonType.Secondary,
                modifier = Modifier
                    .testTagAsId("MessageBodyButton")
                    .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusButton))
            )
        }

        if (message.isReactionable) {
            // This gap comes from the V3 theme's spacing, while the other gaps use the V2 theme.
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))

            // messageReaction may be null, as in the preview; the reaction widget receives it
            // unchanged.
            MessageReactionWidget(
                reaction = message.messageReaction,
                onReactionClicked = onReactionClick
            )
        }
    }
}

@Preview
@Composable
private fun MessageBodyPreview() = Tele2AppTheme {
    // The preview has no link details and no image, so it shows plain text, the button and the
    // reaction row.
    MessageBodyWidget(
        message = MessageBodyDvo(
            bodyText = "Message text",
            textDetails = null,
            image = null,
            buttonText = "Button",
            isReactionable = true,
            messageReaction = null
        ),
        onButtonClick = {},
        onTextLinkClick = {},
        onReactionClick = {}
    )
}
