/*
 * Builds a tooltip setup with fixed defaults: a dark theme, dismissal on a click or an outside
 * touch, no overlay, and an arrow aligned to its anchor.
 */
package kz.zalvafen.mfs.finance.impl.presentation.extensions

import kz.zalvafen.core.domain.tooltips.ArrowAlignment
import kz.zalvafen.core.domain.tooltips.TooltipTheme
import kz.zalvafen.core.ui.compose.widget.tooltip.TooltipBuilder

/**
 * The receiver is never read, so the result is a new builder whatever instance it is called on.
 * Only the vertical offset comes from the caller, and it defaults to 0.
 */
internal fun TooltipBuilder.getDefaultBuilder(yOff: Int = 0): TooltipBuilder {
    val tooltip = getDefaultTooltip(yOff)
    val arrow = getDefaultArrow()
    return TooltipBuilder(
        arrow = arrow,
        tooltip = tooltip,
        overlay = TooltipBuilder.Overlay(isVisible = false),
    )
}

/**
 * The horizontal offset, margin, padding and corner radius come from the file's constants, not
 * from the caller.
 */
private fun getDefaultTooltip(yOff: Int) =
    TooltipBuilder.Tooltip(
        xOff = TOOLTIP_X_OFFSET,
        yOff = yOff,
        marginHorizontal = TOOLTIP_HORIZONTAL_MARGIN,
        cornerRadius = TOOLTIP_CORNER_RADIUS,
        padding = TOOLTIP_PADDING,
        theme = TooltipTheme.DARK,
        dismissWhenClicked = true,
        dismissWhenTouchOutside = true,
    )

/**
 * The arrow's size and position are fixed here, with alignment set to the anchor.
 */
private fun getDefaultArrow() =
    TooltipBuilder.Arrow(
        size = ARROW_SIZE,
        position = ARROW_POSITION,
        alignment = ArrowAlignment.ALIGN_ANCHOR,
    )

private const val TOOLTIP_X_OFFSET = 500
private const val TOOLTIP_HORIZONTAL_MARGIN = 12
private const val TOOLTIP_PADDING = 12
private const val TOOLTIP_CORNER_RADIUS = 8f
private const val ARROW_SIZE = 10
private const val ARROW_POSITION = 0.94f
