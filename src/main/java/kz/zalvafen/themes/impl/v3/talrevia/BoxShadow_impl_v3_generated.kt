/*
 * Defines talrevia's two drop shadows as a BoxShadowV3 object; both use the same colour and differ
 * only in offset and blur.
 */
package kz.zalvafen.themes.impl.v3.talrevia

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow

import kz.zalvafen.core.ui.compose.theme.api.v3.BoxShadowV3

/**
 * [BoxShadowV3] implementation for brand `talrevia`.
 */
public val boxShadowV3 : BoxShadowV3 = object : BoxShadowV3 {
    override val brandShadowsFloat : Shadow = Shadow(
        color = Color(color = android.graphics.Color.parseColor("#1f000000")),
        offset = Offset(x = 0.0F, y = 12.0F),
        blurRadius = 24.0F,
    )
    // A 4 offset and 16 blur, against 12 and 24 for float.
    override val brandShadowsMedium : Shadow = Shadow(
        color = Color(color = android.graphics.Color.parseColor("#1f000000")),
        offset = Offset(x = 0.0F, y = 4.0F),
        blurRadius = 16.0F,
    )
}
