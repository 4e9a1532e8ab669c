package kz.zalvafen.core.ui.compose.widget.badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

/**
 * Colour scheme of a [BadgeWidget]: text, background and icon colours of one of the theme's badge
 * palettes. [bnpl] marks an instalment ("buy now, pay later") offer, [star] a rating.
 */
@Suppress("EnumEntryName")
enum class BadgeType {
    Green,
    Red,
    Blue,
    Cyan,
    Magenta,
    Orange,
    Purple,
    Yellow,
    Gray,
    bnpl,
    star;

    @Composable
    fun textColor(): Color {
        val color = LocalAppThemeV3.color
        return when (this) {
            Green -> color.badgeTextGreen
            Red -> color.badgeTextRed
            Blue -> color.badgeTextBlue
            Cyan -> color.badgeTextCyan
            Magenta -> color.badgeTextMagenta
            Orange -> color.badgeTextOrange
            Purple, bnpl -> color.badgeTextPurple
            Yellow -> color.badgeTextYellow
            Gray -> color.badgeTextGray
            star -> color.badgeTextYellowSolid
        }
    }

    @Composable
    fun bgColor(): Color {
        val color = LocalAppThemeV3.color
        return when (this) {
            Green -> color.badgeBackgroundGreen
            Red -> color.badgeBackgroundRed
            Blue -> color.badgeBackgroundBlue
            Cyan -> color.badgeBackgroundCyan
            Magenta -> color.badgeBackgroundMagenta
            Orange -> color.badgeBackgroundOrange
            Purple, bnpl -> color.badgeBackgroundPurple
            Yellow -> color.badgeBackgroundYellow
            Gray -> color.badgeBackgroundGray
            star -> color.badgeBackgroundYellowSolid
        }
    }

    @Composable
    fun iconColor(): Color {
        val color = LocalAppThemeV3.color
        return when (this) {
            Green -> color.badgeIconGreen
            Red -> color.badgeIconRed
            Blue -> color.badgeIconBlue
            Cyan -> color.badgeIconCyan
            Magenta -> color.badgeIconMagenta
            Orange -> color.badgeIconOrange
            Purple, bnpl -> color.badgeIconPurple
            Yellow -> color.badgeIconYellow
            Gray -> color.badgeIconGray
            star -> color.badgeIconYellowSolid
        }
    }

    companion object {

        /**
         * The type whose name matches [type] ignoring case (as the server sends it, e.g. "green"),
         * or [Gray] for an unknown or empty type.
         */
        fun getTypeOrDefault(type: String?): BadgeType =
            entries.firstOrNull { it.name.equals(type, ignoreCase = true) } ?: Gray
    }
}
