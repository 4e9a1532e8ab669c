package kz.zalvafen.core.ui.compose.theme

/**
 * The app theme's access point under its older package name: the same object as
 * [kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme], so `LocalAppTheme.spacing.paddingL`
 * and `LocalAppTheme.current.colors.colorText` read the tokens that the nearest v2 theme provides.
 */
typealias LocalAppTheme = kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
