/*
 * Renders a full-width alert banner as one row: a small icon, a message that fills the remaining
 * width, and an optional trailing action text that can be clicked. The first overload takes the
 * painter and colors directly. The second derives them from an AlertType and delegates to the
 * first, so both share one layout. Spacing, typography and default colors come from
 * LocalAppThemeV3.
 */
package kz.zalvafen.core.ui.compose.widget.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Color defaults are read from the theme at composition time, and iconTintColor is passed
 * unchanged to IconWidget as its colorFilter.
 */
@Composable
fun AlertWidget(
    painter: Painter,
    text: String,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    textColor: Color = LocalAppThemeV3.color.textBaseConstant,
    actionText: String? = null,
    onActionClick: (() -> Unit)? = null,
    actionTextColor: Color = LocalAppThemeV3.color.textBaseConstant,
    iconTintColor: ColorFilter? = null,
) {
    // The caller's modifier comes first, and background is applied before padding, so the color
    // also fills the padded area around the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = backgroundColor)
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300,
            ),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconWidget(
            painter = painter,
            background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
            colorFilter = iconTintColor,
            modifier = Modifier.testTagAsId("alertWidgetIcon")
        )

        // With weight 1f, this text is measured after the icon and action, so it takes only the
        // width they leave and pushes the action to the row's end.
        Text(
            text = text,
            style = LocalAppThemeV3.typography.bodyRegularMedium,
            color = textColor,
            modifier = Modifier
                .testTagAsId("alertWidgetText")
                .weight(weight = 1f)
        )

        // The action appears only when both a label and a callback are given; either one alone
        // renders nothing.
        if (actionText != null && onActionClick != null) {
            Text(
                text = actionText,
                style = LocalAppThemeV3.typography.bodyAccentMedium,
                color = actionTextColor,
                modifier = Modifier
                    .testTagAsId("alertWidgetActionText")
                    .clickableRipple { onActionClick() },
            )
        }
    }
}

/**
 * The icon resource and every color come from the type, so the icon here is always tinted.
 */
@Composable
fun AlertWidget(
    text: String,
    type: AlertType,
    modifier: Modifier = Modifier,
    actionText: String? = null,
    onActionClick: (() -> Unit)? = null,
) {
    AlertWidget(
        painter = painterResource(type.iconRes),
        text = text,
        textColor = type.textColor(),
        backgroundColor = type.bgColor(),
        iconTintColor = ColorFilter.tint(type.iconColor()),
        actionText = actionText,
        onActionClick = onActionClick,
        actionTextColor = type.actionTextColor(),
        modifier = modifier,
    )
}
