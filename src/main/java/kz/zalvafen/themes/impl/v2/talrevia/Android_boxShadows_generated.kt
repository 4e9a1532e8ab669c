package kz.zalvafen.themes.impl.v2.talrevia

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import kz.zalvafen.core.ui.compose.theme.api.v2.BoxShadow

/**
 * Both shadows are black at 12% alpha and fall straight down. dragAndDrop sits farther (y 12 vs 4) and
 * blurs wider (24 vs 16).
 */
public val boxShadow: BoxShadow = BoxShadow(
      normal = Shadow(color = Color(red = 0.0f, green = 0.0f, blue = 0.0f, alpha = 0.12f), offset =
          Offset(x = 0.0f, y = 4.0f), blurRadius = 16.0f),
      dragAndDrop = Shadow(color = Color(red = 0.0f, green = 0.0f, blue = 0.0f, alpha = 0.12f), offset =
          Offset(x = 0.0f, y = 12.0f), blurRadius = 24.0f),
    )
