package kz.zalvafen.core.domain.tooltips

/**
 * Colour scheme of a tooltip: a white, dark or pink body, with text in a contrasting colour.
 */
enum class TooltipTheme {
    WHITE,
    DARK,
    PINK,
}
