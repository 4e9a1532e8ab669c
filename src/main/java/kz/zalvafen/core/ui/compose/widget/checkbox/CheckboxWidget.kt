/*
 * Draws a 24dp checkbox whose border, fill and check-mark colors each animate toward a target
 * chosen from checked, enabled and the theme. The box's draw modifier paints the fill first, then
 * the icon content, then the border stroke over it. Both passes use drawRoundRectCheckbox with the
 * same thickness and theme radius, so fill and border outline line up. The check icon slides and
 * expands in when checked and fades out when unchecked; the widget keeps no checked state of its
 * own.
 */
package kz.zalvafen.core.ui.compose.widget.checkbox

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

/**
 * Used by both enter transitions; the exit fadeOut keeps its default timing.
 */
private const val ANIMATION_DURATION = 200

private const val ICON_WIDTH = 10
private const val HALT_OF_WIDTH = -0.5

@Composable
fun CheckboxWidget(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit),
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Remembered so the same source survives recomposition and keeps feeding the ripple
    // indication.
    val interactionSource = remember { MutableInteractionSource() }

    val brandBorderRadiusCheckbox = LocalAppThemeV3.borderRadius.brandBorderRadiusCheckbox
    // Serves both as the stroke width and as the inset applied by drawRoundRectCheckbox, so the
    // two must stay equal for the border to sit inside the 24dp bounds.
    val thicknessBorder = 2.25.dp
    val density = LocalDensity.current
    val color = LocalAppThemeV3.color
    // When checked, the border takes the same color as the fill, so the box reads as one solid
    // shape; the disabled state swaps in the matching disabled colors.
    val borderColor by animateColorAsState(
        targetValue = if (enabled) if (checked) color.checkboxBackgroundSelected
        else color.checkboxBorderUnselected else if (checked) color.checkboxBackgroundSelectedDisabled
        else color.checkboxBorderUnselectedDisabled
    )

    // Unchecked states target Color.Unspecified rather than a themed fill, so only the border
    // outlines an empty box.
    val backgroundColor by animateColorAsState(
        targetValue = if (enabled) if (checked) color.checkboxBackgroundSelected
        else Color.Unspecified else if (checked) color.checkboxBackgroundSelectedDisabled
        else Color.Unspecified
    )

    // Only checked-and-enabled gets the selected icon tint; every other case, including the
    // fade-out after unchecking, uses the disabled tint.
    val checkIconColor by animateColorAsState(
        targetValue = if (checked && enabled) color.checkboxIconSelected
        else color.checkboxIconSelectedDisabled
    )

    // toggleable only reports the new value through onCheckedChange, so the caller must feed it
    // back as checked for the box to change.
    Box(
        modifier = modifier
            .toggleable(
                value = checked,
                interactionSource = interactionSource,
                indication = ripple(bounded = false, radius = 24.dp),
                enabled = enabled,
                role = Role.Checkbox,
                onValueChange = onCheckedChange
            )
            .size(24.dp)
            .drawWithContent {
                // Fill is painted before drawContent so the check icon appears on top of it.
                drawRoundRectCheckbox(
                    scope = this, thicknessBorder, brandBorderRadiusCheckbox,
                    color = backgroundColor,
                )
                drawContent()

                // Stroke is painted last, over the icon, so the icon never covers the border.
                drawRoundRectCheckbox(
                    scope = this, thicknessBorder, brandBorderRadiusCheckbox,
                    style = Stroke(width = thicknessBorder.toPx()),
                    color = borderColor
                )

            },
        contentAlignment = Alignment.Center
    ) {
        // Entry slides the icon in from 5dp left while it widens from its start edge, so the check
        // appears to be drawn left to right.
        AnimatedVisibility(
            visible = checked,
            enter = slideInHorizontally(
                animationSpec = tween(durationMillis = ANIMATION_DURATION),
                initialOffsetX = {
                    with(density) { -5.dp.roundToPx() }
                }) +
                    expandHorizontally(
                        animationSpec = tween(durationMillis = ANIMATION_DURATION),
                        expandFrom = Alignment.Start
                    ),
            exit = fadeOut()
        ) {
            // Accessibility comes from toggleable's Role.Checkbox, so the icon itself has no
            // description.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_check_white),
                contentDescription = null,
                tint = checkIconColor,
            )
        }
    }

}

// Insets the rect by half the thickness so a stroke of that width stays inside the bounds.
private fun drawRoundRectCheckbox(
    scope: DrawScope,
    thickness: Dp,
    radius: Dp,
    color: Color,
    style: DrawStyle = Fill
) {
    // Half the stroke width, used as the inset. With 2.25dp the rect starts at 1.125dp and
    // measures 21.75dp in a 24dp box. A centered stroke then reaches exactly 0 to 24dp. The corner
    // radius is cut by the same 1.125dp, so a 6dp theme radius becomes 4.875dp.
    val center = with(scope) { thickness.toPx() } / 2
    scope.drawRoundRect(
        color = color,
        topLeft = Offset(x = center, y = center),
        size = scope.size.copy(
            width = scope.size.width - with(scope) { thickness.toPx() },
            height = scope.size.height - with(scope) { thickness.toPx() }
        ),
        cornerRadius = CornerRadius(
            x = with(scope) { radius.toPx() },
            y = with(scope) { radius.toPx() }
        ) - CornerRadius(
            x = center, y = center
        ),
        style = style
    )
}
