package kz.zalvafen.core.ui.compose.widget.icon

/**
 * Size of an icon drawn on a round or square coloured background; the icon size, the padding
 * around it and the corner radius of each size come from the theme.
 */
enum class ColoredIconSize {
    Small,
    Medium,
    Large,
    XLarge,
}
