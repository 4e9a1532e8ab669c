package kz.zalvafen.core.ui.compose.widget.icon

/**
 * Size of an icon drawn without a background (IconBackground.NoBackground); the dp value of
 * each size comes from the theme.
 */
enum class NoBackgroundIconSize {
    XXSmall,
    XSmall,
    Small,
    XMedium,
    XXLarge,
}
