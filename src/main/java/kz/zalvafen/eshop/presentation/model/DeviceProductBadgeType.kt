/*
 * Defines a fixed set of badge styles, each pairing a text color with a background color that is
 * looked up from the current app theme.
 */
package kz.zalvafen.eshop.presentation.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

/**
 * The colors are stored as composable lambdas, not as Color values, so they can only be read
 * inside composition and always follow whatever LocalAppThemeV3 provides at that moment.
 */
enum class DeviceProductBadgeType(
    val textColor: @Composable () -> Color,
    val bgColor: @Composable () -> Color,
) {
    /**
     * Every entry uses the same constant text color, so only the background color tells the
     * entries apart.
     */
    Blue(
        textColor = { LocalAppThemeV3.color.textBaseConstant },
        bgColor = { LocalAppThemeV3.color.coreTeleportColorBlue6 },
    ),
    Pink(
        textColor = { LocalAppThemeV3.color.textBaseConstant },
        bgColor = { LocalAppThemeV3.color.coreTeleportColorMagenta6 },
    ),
    Green(
        textColor = { LocalAppThemeV3.color.textBaseConstant },
        bgColor = { LocalAppThemeV3.color.coreTeleportColorGreen7 },
    ),
    Red(
        textColor = { LocalAppThemeV3.color.textBaseConstant },
        bgColor = { LocalAppThemeV3.color.coreTeleportColorRed6 },
    ),
    Orange(
        textColor = { LocalAppThemeV3.color.textBaseConstant },
        bgColor = { LocalAppThemeV3.color.coreTeleportColorOrange6 },
    ),
    Volcano(
        textColor = { LocalAppThemeV3.color.textBaseConstant },
        bgColor = { LocalAppThemeV3.color.coreTeleportColorVolcano6 },
    ),
    Cyan(
        textColor = { LocalAppThemeV3.color.textBaseConstant },
        bgColor = { LocalAppThemeV3.color.coreTeleportColorCyan6 },
    );
}
