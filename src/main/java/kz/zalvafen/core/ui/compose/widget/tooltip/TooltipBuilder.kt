package kz.zalvafen.core.ui.compose.widget.tooltip

import kz.zalvafen.core.domain.tooltips.ArrowAlignment
import kz.zalvafen.core.domain.tooltips.ArrowOrientationRules
import kz.zalvafen.core.domain.tooltips.TooltipAlignment
import kz.zalvafen.core.domain.tooltips.TooltipAnimation
import kz.zalvafen.core.domain.tooltips.TooltipTheme

/**
 * Groups the arrow, tooltip body and overlay settings into one value. Every property at each level
 * is a val with a default, so TooltipBuilder() alone gives a complete setup: a bottom-aligned
 * white tooltip with a fade animation, a 12-unit arrow at position 0.5, and a visible overlay.
 * None of the dismiss flags are set by default. To change one setting, copy through the nesting,
 * for example builder.copy(tooltip = builder.tooltip.copy(alignment = ...)), because no field can
 * be reassigned. Since all four classes are data classes, two builders are equal only when every
 * nested value matches.
 */
data class TooltipBuilder(
    val arrow: Arrow = Arrow(),
    val tooltip: Tooltip = Tooltip(),
    val overlay: Overlay = Overlay()
) {
    /**
     * Create instance of arrow shape
     */
    data class Arrow(
        /**
         * Represents arrow size
         */
        val size: Int = 12,

        /**
         * Represents arrow position
         * According to tooltip position and arrow alignment
         * This field will be a horizontal alignment
         * or vertical alignment.
         * The default is 0.5
         *
         * @see ArrowAlignment
         */
        val position: Float = 0.5f,

        /**
         * Represents arrow elevation
         */
        val elevation: Int = 0,

        /**
         * Represents arrow alignment
         *
         * @see ArrowAlignment
         */
        val alignment: ArrowAlignment = ArrowAlignment.ALIGN_ANCHOR,

        /**
         * Represents arrow orientation
         *
         * @see ArrowOrientationRules
         */
        val orientationRules: ArrowOrientationRules = ArrowOrientationRules.ALIGN_FIXED
    )

    /**
     * Create instance of overlay shape
     */
    data class Overlay(
        /**
         * Represents overlay padding
         */
        val padding: Float = 0f,

        /**
         * Represents overlay corner radius
         */
        val cornerRadius: Float = 0f,

        /**
         * Represents whether overlay will be dismissed when overlay clicked
         */
        val dismissWhenOverlayClicked: Boolean = false,

        /**
         * Represents whether overlay will be shown or not
         */
        val isVisible: Boolean = true
    )

    /**
     * Create instance of tooltip builder
     */
    data class Tooltip(
        /**
         * Tooltip x offset
         */
        val xOff: Int = 0,

        /**
         * Tooltip y offset
         */
        val yOff: Int = 0,

        /**
         * Tooltip padding
         */
        val padding: Int = 0,

        /**
         * Represents tooltip corner radius
         */
        val cornerRadius: Float = 0f,

        /**
         * Represents tooltip alignment
         */
        val alignment: TooltipAlignment = TooltipAlignment.BOTTOM,

        /**
         * Tooltip y margin than anchor view or point
         * If the tooltip will be bottom margin will be
         * at top or bottom
         */
        val marginVertical: Int = 0,

        /**
         * Tooltip margin left and right than anchor
         * view or point
         */
        val marginHorizontal: Int = 0,

        /**
         * Represents tooltip elevation
         */
        val elevation: Int = 0,

        /**
         * Represents tooltip theme [TooltipTheme.WHITE]
         */
        val theme: TooltipTheme = TooltipTheme.WHITE,

        /**
         * Represents tooltip animation.
         * The default value is [TooltipAnimation.FADE]
         */
        val animation: TooltipAnimation = TooltipAnimation.FADE,

        /**
         * Whether tooltip should be dismissed
         * when clicked
         */
        val dismissWhenClicked: Boolean = false,

        /**
         * Whether tooltip should be dismissed
         * when touched outside
         */
        val dismissWhenTouchOutside: Boolean = false,

        /**
         * Whether tooltip should be dismissed
         * when touched out of margin
         */
        val dismissWhenTouchMargin: Boolean = false
    )
}
