/*
 * Builds a composable lambda that stacks three MessageBodyWidget samples in a Column on the
 * theme's colorSecondaryBase background. Each sample is a MessageBodyDvo built inside the lambda.
 * They differ only in whether image is set and in isReactionable. The same bodyText and a null
 * messageReaction are shared by all three. Every click callback is an empty lambda, so the
 * composition only draws and ignores taps. Spacing and colors are read from LocalAppTheme while
 * the lambda composes.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.notifications.pushes.presentation.model.MessageBodyDvo

internal object `ComposableSingletons$MessageBodyWidgetKt` {
    // Preview of message bodies with and without an image
    internal val messageBodiesPreview: @Composable () -> Unit = {
        val withTextWithImageAndReactions = MessageBodyDvo(
            bodyText = "Lorem Ipsum\u00a0is simply dummy text of the printing and typesetting industry",
            image = "https://images.example/images/gamification/offer_banners/2gb.png",
            isReactionable = true,
            messageReaction = null,
        )
        val withReactions = MessageBodyDvo(
            bodyText = "Lorem Ipsum\u00a0is simply dummy text of the printing and typesetting industry",
            isReactionable = true,
            messageReaction = null,
        )
        val withoutReactionsAndImage = MessageBodyDvo(
            bodyText = "Lorem Ipsum\u00a0is simply dummy text of the printing and typesetting industry",
            isReactionable = false,
            messageReaction = null,
        )
        Column(
            modifier = Modifier.background(LocalAppTheme.colors.colorSecondaryBase)
        ) {
            // Only this first sample sets image. The second sample keeps reactions enabled but has
            // no image, and the third disables reactions and has no image. Rendering them in this
            // order shows what the image and the reaction row each add to the layout.
            MessageBodyWidget(
                message = withTextWithImageAndReactions,
                onButtonClick = {},
                onReactionClick = {},
                onTextLinkClick = {},
            )
            // A paddingL spacer sits between samples so the three bodies do not touch against the
            // shared background.
            Spacer(modifier = Modifier.height(LocalAppTheme.spacing.paddingL))
            MessageBodyWidget(
                message = withReactions,
                onButtonClick = {},
                onReactionClick = {},
                onTextLinkClick = {},
            )
            Spacer(modifier = Modifier.height(LocalAppTheme.spacing.paddingL))
            MessageBodyWidget(
                message = withoutReactionsAndImage,
                onButtonClick = {},
                onReactionClick = {},
                onTextLinkClick = {},
            )
            // The trailing spacer after the last sample leaves a paddingL strip of background
            // below it as well, matching the gaps above.
            Spacer(modifier = Modifier.height(LocalAppTheme.spacing.paddingL))
        }
    }
}
