/*
 * Draws a one-line Material button whose colors come from an AsyqTheme and an AsyqButtonType, and
 * whose background can change while it is pressed. AsyqButton owns an interaction source, watches
 * its pressed state, and passes the theme and that flag to the type's color lambda on each
 * recomposition. Height and typography come from the app theme. Previews show the primary,
 * secondary and disabled variants, and an extension maps core Button types onto the two local
 * types.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.widget.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button as MaterialButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

private val ASYQ_BUTTON_BORDER_RADIUS = 4.dp

@Composable
fun AsyqButton(
    text: String,
    theme: AsyqTheme,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: AsyqButtonType = AsyqButtonType.Primary,
    enabled: Boolean = true
) {
    // remember keeps one source across recompositions, and the same source goes to the Button, so
    // the pressed flag reflects this button's own touches.
    val source = remember { MutableInteractionSource() }
    // A change in the pressed flag recomposes the button, which rebuilds the colors.
    val isPressed by source.collectIsPressedAsState()
    MaterialButton(
        onClick = onClick,
        modifier = modifier.testTagAsId("FlappyButton")
            .height(LocalAppThemeV3.current.sizing.brandSize1200),
        enabled = enabled,
        interactionSource = source,
        shape = RoundedCornerShape(ASYQ_BUTTON_BORDER_RADIUS),
        colors = type.buttonColors(theme, isPressed)
    ) {
        // LocalContentColor.current here is the content color the Material Button provides from
        // its colors, so the text follows the enabled or disabled text color of the chosen type.
        Text(
            modifier = Modifier.testTagAsId("FlappyButtonText"),
            text = text,
            color = LocalContentColor.current,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppThemeV3.current.typography.bodyAccentLarge,
        )
    }
}

@Preview
@Composable
private fun AsyqPrimaryButtonPreview() {
    TalreviaAppThemeV3 {
        AsyqButton(
            text = "Оплатить",
            onClick = {},
            theme = AsyqTheme.SUMMER
        )
    }
}

@Preview
@Composable
private fun AsyqSecondaryButtonPreview() {
    TalreviaAppThemeV3 {
        AsyqButton(
            text = "Оплатить",
            onClick = {},
            theme = AsyqTheme.SUMMER,
            type = AsyqButtonType.Secondary
        )
    }
}

@Preview
@Composable
private fun AsyqDisabledButtonPreview() {
    TalreviaAppThemeV3 {
        AsyqButton(
            text = "Оплатить",
            onClick = {},
            theme = AsyqTheme.SUMMER,
            enabled = false
        )
    }
}

/**
 * Only SECONDARY and SMALLSECONDARY become Secondary; every other value falls back to Primary.
 */
fun Button.Type.toAsyqButtonType(): AsyqButtonType =
    when (this) {
        Button.Type.SECONDARY, Button.Type.SMALLSECONDARY -> AsyqButtonType.Secondary
        else -> AsyqButtonType.Primary
    }
