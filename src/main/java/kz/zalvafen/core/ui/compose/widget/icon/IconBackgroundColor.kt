package kz.zalvafen.core.ui.compose.widget.icon

/**
 * Fill of an icon's round or square background: the default light fill or the inverted one.
 */
enum class IconBackgroundColor {
    DEFAULT,
    INVERSE,
}
