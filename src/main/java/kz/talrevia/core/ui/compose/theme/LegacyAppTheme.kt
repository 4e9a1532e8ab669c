package kz.talrevia.core.ui.compose.theme

/**
 * The legacy colours and typographies, under the package that the widgets import it from.
 */
typealias LegacyAppTheme = kz.talrevia.core.ui.compose.theme.legacy.LegacyAppTheme
