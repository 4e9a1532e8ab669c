/*
 * Draws a selectable chip: a 36dp rounded row holding an optional leading icon, the name text and
 * an optional trailing icon button, with colors taken from the theme and animated when the
 * selected or inverse flags change. The first overload does all the layout and drawing. The second
 * accepts plain Painters, wraps each one in a remembered PainterProducer and forwards to the
 * first. The text color and the icon tint are handed over as lambdas, so the animated color is
 * read when it is used rather than when the chip is composed.
 */
package kz.zalvafen.core.ui.compose.widget.chips

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.image.ColorFilterProducer
import kz.zalvafen.core.ui.compose.widget.image.PainterProducer
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
fun ChipWidget(
    name: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    inverse: Boolean = false,
    leadingIcon: PainterProducer? = null,
    trailingIcon: PainterProducer? = null,
    onTrailingClick: () -> Unit = {},
) {
    // Selected takes priority over inverse: selected = true with inverse = true still gives
    // chipsBackgroundSelected, so inverse only changes the unselected background.
    val bgColor by animateColorAsState(
        targetValue = when {
            selected -> LocalAppThemeV3.color.chipsBackgroundSelected
            inverse -> LocalAppThemeV3.color.chipsBackgroundUnselectedInverse
            else -> LocalAppThemeV3.color.chipsBackgroundUnselected
        },
        label = "bgColor"
    )
    // Only the selected flag picks the text color; inverse has no effect on the content color.
    val contentColor by animateColorAsState(
        targetValue = if (selected) LocalAppThemeV3.color.chipsTextSelected else LocalAppThemeV3.color.chipsTextUnselected,
        label = "contentColor"
    )
    val shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusButton)
    // Remembered with no key, so the same lambda is kept across recompositions. The lambda reads
    // contentColor each time it is called, which lets the icons follow the animated tint.
    val colorFilter by remember { derivedStateOf { { ColorFilter.tint(contentColor) } } }
    // The background color is read only while drawing, so the animation does not recompose the chip.
    val drawBehind: DrawScope.() -> Unit = {
        drawRect(
            bgColor,
        )
    }
    // Modifier order matters here: clip comes before drawBehind and clickableRipple so the
    // background and the ripple stay inside the rounded shape. Padding comes after
    // clickableRipple, so the whole 36dp area responds to taps, not just the content.
    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .height(36.dp)
            .clip(shape)
            .drawBehind(drawBehind)
            .clickableRipple { onClick() }
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace200,
            )
    ) {
        // Both icons use the content-color tint and the same extra-extra-small no-background size.
        leadingIcon?.let {
            IconWidget(
                painter = it,
                background = IconBackground.NoBackground(NoBackgroundIconSize.XXSmall),
                modifier = Modifier.testTagAsId("chipWidgetIcon"),
                colorFilter = ColorFilterProducer(colorFilter),
            )
        }
        BasicText(
            text = name,
            modifier = Modifier.testTagAsId("chipWidgetName"),
            style = LocalAppThemeV3.typography.bodyAccentMedium,
            color = { contentColor },
        )
        // The trailing icon sits in its own IconButton, sized to brandSize400, which calls
        // onTrailingClick instead of onClick.
        if (trailingIcon != null) {
            IconButton(onClick = onTrailingClick, modifier = Modifier.size(LocalAppThemeV3.sizing.brandSize400)) {
                IconWidget(
                    painter = trailingIcon,
                    background = IconBackground.NoBackground(NoBackgroundIconSize.XXSmall),
                    modifier = Modifier.testTagAsId("chipWidgetTrailingIcon"),
                    colorFilter = ColorFilterProducer(colorFilter),
                )
            }
        }
    }
}

/**
 * Overload for callers that hold plain Painters rather than producers.
 */
@Composable
fun ChipWidget(
    name: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    inverse: Boolean = false,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    onTrailingClick: () -> Unit = {},
    // Only tells this overload apart from the PainterProducer one.
    overloadMarker: Unit = Unit,
) {
    // Each wrapper is remembered against its Painter, so a new PainterProducer is built only when
    // a different Painter is passed in. A null Painter is passed on as null.
    ChipWidget(
        name = name,
        selected = selected,
        onClick = onClick,
        inverse = inverse,
        modifier = modifier,
        leadingIcon = leadingIcon?.let { remember(it) { PainterProducer { it } } },
        trailingIcon = trailingIcon?.let { remember(it) { PainterProducer { it } } },
        onTrailingClick = onTrailingClick,
    )
}
