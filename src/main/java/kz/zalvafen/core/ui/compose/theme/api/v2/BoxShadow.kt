/*
 * Pairs two Shadow styles, each a color, offset and blur, for LocalBoxShadowProvider.
 */
package kz.zalvafen.core.ui.compose.theme.api.v2

import androidx.compose.ui.graphics.Shadow

 data class BoxShadow(
  val normal: Shadow,
  val dragAndDrop: Shadow,
)
