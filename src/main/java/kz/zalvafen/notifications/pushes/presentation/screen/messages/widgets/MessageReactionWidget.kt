/*
 * Draws a full-width row of two reaction icons, thumbs up and thumbs down, for a message, tinting
 * only the one that matches the reaction passed in. A tap hands LIKE or DISLIKE to the caller's
 * callback, and this code keeps no state, so the highlight changes only when the caller recomposes
 * with a new reaction.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.notifications.pushes.domain.model.MessageReaction
import kz.zalvafen.push.notification.R

/**
 * A null reaction leaves both icons in the default tint; tapping the already selected icon still
 * reports that same value, so any toggling is left to the caller.
 */
@Composable
fun MessageReactionWidget(
    reaction: MessageReaction?,
    onReactionClicked: (MessageReaction) -> Unit
) {
    // Arrangement.End pushes both icons to the right edge of the padded row.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(LocalAppThemeV3.spacing.brandSpace200),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // The tint is the brand color only when reaction equals LIKE, and the empty-state icon
        // color for DISLIKE or null.
        IconWidget(
            painter = painterResource(R.drawable.push_notifications_ic_reaction_thumbs_up),
            background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
            modifier = Modifier.testTagAsId("MessagesScreenReactionThumbsUp"),
            colorFilter = ColorFilter.tint(if (reaction == MessageReaction.LIKE) LocalAppThemeV3.color.brandColor700 else LocalAppThemeV3.color.emptyStateIconDefault),
            onClick = { onReactionClicked(MessageReaction.LIKE) }
        )
        // The theme's brandSpace300 sets the gap between the two icons.
        Spacer(Modifier.width(LocalAppThemeV3.spacing.brandSpace300))
        // Mirrors the thumbs-up icon for DISLIKE, with its own test tag so each icon can be found
        // separately.
        IconWidget(
            painter = painterResource(R.drawable.push_notifications_ic_reaction_thumbs_down),
            background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
            modifier = Modifier.testTagAsId("MessagesScreenReactionThumbsDown"),
            colorFilter = ColorFilter.tint(if (reaction == MessageReaction.DISLIKE) LocalAppThemeV3.color.brandColor700 else LocalAppThemeV3.color.emptyStateIconDefault),
            onClick = { onReactionClicked(MessageReaction.DISLIKE) }
        )
    }
}
