package kz.zalvafen.themes.impl.v2.tele2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import kz.zalvafen.core.ui.compose.theme.api.v2.BoxShadow

/**
 * Offset and blurRadius are raw pixels, not dp. Both shadows are 12% black; dragAndDrop drops lower
 * and blurs wider.
 */
val boxShadow: BoxShadow = BoxShadow(
    normal = Shadow(
        color = Color(red = 0f, green = 0f, blue = 0f, alpha = 0.12f),
        offset = Offset(0f, 4f),
        blurRadius = 16f,
    ),
    dragAndDrop = Shadow(
        color = Color(red = 0f, green = 0f, blue = 0f, alpha = 0.12f),
        offset = Offset(0f, 12f),
        blurRadius = 24f,
    ),
)
