package kz.zalvafen.core.domain.tooltips

/**
 * Within its parent view (anchor), you can specify whether the
 * callout appears at the top, at the bottom, at the start or
 * at the end.
 */
enum class TooltipAlignment {
    /**
     * START and END are named by layout direction, not by left and right.
     */
    TOP, BOTTOM, START, END
}
