/*
 * Draws a small badge: a row with a rounded, colored background that holds an optional tinted icon
 * and one line of text, with corner radius, padding, spacing and typography all taken from the V3
 * app theme. The first overload takes explicit colors. The second reads text, background and icon
 * colors from a BadgeType and passes them to the first, so the layout is defined in one place.
 */
package kz.zalvafen.core.ui.compose.widget.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
fun BadgeWidget(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    iconColor: Color = textColor,
    textAlign: TextAlign? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
) {
    // Clip comes before background so the fill is cut to the rounded shape. Padding comes after
    // both, so it insets the content inside the colored area rather than adding space outside it.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusBadge))
            .background(backgroundColor)
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace200,
                vertical = LocalAppThemeV3.spacing.brandSpace100,
            ),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no painter, neither the icon nor the spacer is emitted, so the text sits alone
        // without a leading gap.
        if (painter != null) {
            // In the first overload, iconColor defaults to textColor, so the icon matches the text
            // unless another tint is passed.
            IconWidget(
                painter = painter,
                background =
                    IconBackground.NoBackground(
                        size = NoBackgroundIconSize.XXSmall,
                    ),
                modifier = Modifier.testTagAsId("badgeWidgetIcon"),
                colorFilter = ColorFilter.tint(iconColor),
            )

            Spacer(Modifier.width(LocalAppThemeV3.spacing.brandSpace050))
        }

        // A null textAlign keeps the Text default. horizontalArrangement places the icon and text
        // as a group within the row.
        Text(
            text = text,
            modifier = Modifier.testTagAsId("badgeWidgetText"),
            color = textColor,
            textAlign = textAlign,
            style = LocalAppThemeV3.typography.bodyAccentSmall,
        )
    }
}

@Composable
fun BadgeWidget(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    type: BadgeType,
    textAlign: TextAlign? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
) {
    // type has no default, so callers must always supply it, and all three colors come from it.
    BadgeWidget(
        text = text,
        textColor = type.textColor(),
        backgroundColor = type.bgColor(),
        modifier = modifier,
        painter = painter,
        iconColor = type.iconColor(),
        textAlign = textAlign,
        horizontalArrangement = horizontalArrangement,
    )
}
