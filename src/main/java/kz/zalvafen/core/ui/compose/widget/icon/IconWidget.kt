/*
 * Draws an icon, optionally on a shaped, coloured background and optionally clickable with a
 * ripple, by building modifiers from an IconBackground and passing them to ImageStable. The
 * producer-based overload does all the work. The Painter overload wraps its painter and colour
 * filter in remembered producers and delegates to it. Modifier order matters: background and clip
 * come first, then click handling, then padding and size.
 */
package kz.zalvafen.core.ui.compose.widget.icon

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.widget.icon.extensions.color
import kz.zalvafen.core.ui.compose.widget.icon.extensions.padding
import kz.zalvafen.core.ui.compose.widget.icon.extensions.shape
import kz.zalvafen.core.ui.compose.widget.icon.extensions.size
import kz.zalvafen.core.ui.compose.widget.image.ColorFilterProducer
import kz.zalvafen.core.ui.compose.widget.image.ImageStable
import kz.zalvafen.core.ui.compose.widget.image.PainterProducer

/**
 * bounded defaults to true whenever the background has a shape, so the ripple stays inside that
 * shape.
 */
@Composable
fun IconWidget(
    painter: PainterProducer,
    background: IconBackground,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    colorFilter: ColorFilterProducer? = null,
    onClick: (() -> Unit)? = null,
    bounded: Boolean = background.shape != null,
) {
    // Colour and clip are added only when a shape exists; clipping before the clickable modifier
    // keeps its ripple inside the shape.
    val backgroundModifier = background.shape?.let {
        val bgColor = when (background) {
            is IconBackground.Round -> background.color.color
            is IconBackground.Square -> background.color.color
            is IconBackground.NoBackground -> Color.Transparent
        }
        Modifier
            .background(
                color = bgColor,
                shape = it,
            )
            .clip(it)
    } ?: Modifier

    val onClickModifier = onClick?.let {
        // The interaction source is remembered so ripple state survives recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        // A bounded ripple fills the clipped bounds, while an unbounded one uses the background
        // size as its radius, so a 24.dp icon gets a 24.dp circle.
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(
                bounded = bounded,
                radius = if (bounded) Dp.Unspecified else background.size,
            ),
            role = Role.Button,
            onClick = it,
        )
    } ?: Modifier

    // Padding is derived from the background size; NoBackground adds none.
    val paddingModifier = when (background) {
        is IconBackground.Round -> background.size.padding
        is IconBackground.Square -> background.size.padding
        is IconBackground.NoBackground -> 0.dp
    }

    // Padding comes before size, so the content keeps the full size and padding grows the
    // coloured, clickable area: 24.dp with 8.dp padding gives 40.dp.
    ImageStable(
        producer = painter,
        modifier = modifier
            .then(backgroundModifier)
            .then(onClickModifier)
            .padding(paddingModifier)
            .size(background.size),
        contentDescription = contentDescription,
        colorFilterProducer = colorFilter,
    )
}

@Composable
fun IconWidget(
    painter: Painter,
    background: IconBackground,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    colorFilter: ColorFilter? = null,
    onClick: (() -> Unit)? = null,
    bounded: Boolean = background.shape != null,
) {
    // Keyed on the painter, the producer is rebuilt only when a different painter instance
    // arrives.
    val producer = remember(painter) {
        PainterProducer { painter }
    }

    // A null colour filter is passed on as a null producer.
    val colorFilterProducer = colorFilter?.let {
        remember(it) {
            ColorFilterProducer { it }
        }
    }
    IconWidget(
        painter = producer,
        modifier = modifier,
        contentDescription = contentDescription,
        colorFilter = colorFilterProducer,
        onClick = onClick,
        background = background,
        bounded = bounded,
    )
}
