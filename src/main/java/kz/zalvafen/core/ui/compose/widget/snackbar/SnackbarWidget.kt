/*
 * Draws a full-width snackbar row with a leading icon, a message that takes the leftover width,
 * and a trailing action that is either uppercased tappable text or a tappable icon. The type-based
 * overload turns a SnackbarType into a background color and icon, then hands off to the
 * color-and-painter overload, which does all the layout.
 */
package kz.zalvafen.core.ui.compose.widget.snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shadow
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
fun SnackbarWidget(
    action: SnackbarAction,
    type: SnackbarType,
    message: String,
    modifier: Modifier = Modifier
) {
    // painterResource loads the drawable at type.iconRes, so iconRes must name a drawable
    // resource.
    SnackbarWidget(
        action = action,
        color = type.bgColor(),
        painter = painterResource(id = type.iconRes),
        message = message,
        modifier = modifier
    )
}

/**
 * Use this overload for a background color or icon that no SnackbarType provides.
 */
@Composable
fun SnackbarWidget(
    action: SnackbarAction,
    color: Color,
    painter: Painter,
    message: String,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters: the shadow comes before the rounded background, and the padding
    // comes after it, so the background covers the padded area and the content sits brandSpace400
    // inside it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .shadow()
            .background(
                color = color,
                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusSnackbar)
            )
            .padding(LocalAppThemeV3.spacing.brandSpace400),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading icon has no background, uses the Small size and is tinted with
        // snackbarIconDefault, whatever colors the painter has.
        IconWidget(
            painter = painter,
            background = IconBackground.NoBackground(size = NoBackgroundIconSize.Small),
            colorFilter = ColorFilter.tint(LocalAppThemeV3.color.snackbarIconDefault),
            modifier = Modifier.testTagAsId("snackbarWidgetIcon")
        )

        // weight(1f) gives the message the width left after the icon and action, so a long message
        // wraps instead of pushing the action out.
        Text(
            text = message,
            modifier = Modifier
                .testTagAsId("snackbarWidgetText")
                .weight(1f),
            style = LocalAppThemeV3.typography.bodyAccentMedium,
            color = LocalAppThemeV3.color.snackbarTextTitle
        )

        // Action text is uppercased here. The icon variant uses the smaller XSmall size, and each
        // branch has its own test tag.
        when (action) {
            is SnackbarAction.Action -> Text(
                text = action.text.uppercase(),
                modifier = Modifier
                    .testTagAsId("snackbarWidgetActionText")
                    .clickableRipple(
                        onClick = action.onClick,
                    ),
                style = LocalAppThemeV3.typography.bodyUppercaseMedium,
                color = LocalAppThemeV3.color.snackbarTextAction
            )

            is SnackbarAction.Icon -> IconWidget(
                painter = action.painter,
                background = IconBackground.NoBackground(size = NoBackgroundIconSize.XSmall),
                onClick = action.onClick,
                colorFilter = ColorFilter.tint(LocalAppThemeV3.color.snackbarIconDefault),
                modifier = Modifier.testTagAsId("snackbarWidgetActionIcon")
            )
        }
    }
}
