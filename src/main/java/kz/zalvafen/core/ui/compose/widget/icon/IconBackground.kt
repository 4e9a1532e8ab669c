/*
 * Closed set of icon background variants; being sealed, a when over them can cover every case.
 */
package kz.zalvafen.core.ui.compose.widget.icon

sealed class IconBackground {

    /**
     * The only variant without a color, so it takes its own size type.
     */
    data class NoBackground(
        val size: NoBackgroundIconSize,
    ) : IconBackground()

    /**
     * Uses the same color and size types as Square.
     */
    data class Round(
        val color: IconBackgroundColor,
        val size: ColoredIconSize,
    ) : IconBackground()

    data class Square(
        val color: IconBackgroundColor,
        val size: ColoredIconSize,
    ) : IconBackground()
}
