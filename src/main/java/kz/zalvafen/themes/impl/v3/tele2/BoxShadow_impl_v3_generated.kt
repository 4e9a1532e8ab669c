/*
 * Defines two tele2 shadows that share one colour and fall straight down, differing only in offset
 * and blur.
 */
package kz.zalvafen.themes.impl.v3.tele2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow

import kz.zalvafen.core.ui.compose.theme.api.v3.BoxShadowV3

val boxShadowV3: BoxShadowV3 = object : BoxShadowV3 {
    override val brandShadowsFloat = Shadow(
        color = Color(android.graphics.Color.parseColor("#1f000000")),
        offset = Offset(0f, 12f),
        blurRadius = 24f,
    )
    override val brandShadowsMedium = Shadow(
        color = Color(android.graphics.Color.parseColor("#1f000000")),
        offset = Offset(0f, 4f),
        blurRadius = 16f,
    )
}
