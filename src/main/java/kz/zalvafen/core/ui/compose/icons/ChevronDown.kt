/*
 * Builds a 24 by 24 dp chevron-down vector the first time it is read and caches it in a
 * file-private field, so every later read returns that same instance.
 */
package kz.zalvafen.core.ui.compose.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Bevel
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val CoreIcons.Filled.ChevronDown: ImageVector
  get() {
    // Building happens only while the cached field is still null.
    if (_vector != null) {
      return _vector!!
    }
    _vector = ImageVector.Builder(
      name = "Filled.ChevronDown",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
    ).apply {
      // Because stroke is null, only the black fill is drawn.
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = null,
        strokeLineWidth = 1.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Bevel,
        strokeLineMiter = 1.0f,
        pathFillType = NonZero,
      ) {
        // The outline starts right of the tip, and the curves and short horizontal line round off
        // the bottom point near y = 16.
        moveTo(12.72f, 15.78f)
        curveTo(12.5795f, 15.9207f, 12.3888f, 15.9999f, 12.19f, 16.0f)
        horizontalLineTo(11.81f)
        curveTo(11.6116f, 15.9977f, 11.4217f, 15.9189f, 11.28f, 15.78f)
        lineTo(6.14997f, 10.64f)
        curveTo(6.0553f, 10.5462f, 6.0021f, 10.4184f, 6.0021f, 10.285f)
        curveTo(6.0021f, 10.1517f, 6.0553f, 10.0239f, 6.15f, 9.93f)
        lineTo(6.85997f, 9.22004f)
        curveTo(6.9521f, 9.126f, 7.0783f, 9.073f, 7.21f, 9.073f)
        curveTo(7.3417f, 9.073f, 7.4678f, 9.126f, 7.56f, 9.22f)
        // The inner notch dips to (12, 13.67), which together with the outer tip at y = 16 sets
        // the thickness of the arms.
        lineTo(12.0f, 13.67f)
        lineTo(16.44f, 9.22004f)
        curveTo(16.5339f, 9.1254f, 16.6617f, 9.0721f, 16.795f, 9.0721f)
        curveTo(16.9283f, 9.0721f, 17.0561f, 9.1254f, 17.15f, 9.22f)
        lineTo(17.85f, 9.93004f)
        curveTo(17.9446f, 10.0239f, 17.9979f, 10.1517f, 17.9979f, 10.285f)
        curveTo(17.9979f, 10.4184f, 17.9446f, 10.5462f, 17.85f, 10.64f)
        lineTo(12.72f, 15.78f)
        close()
      }
    }.build()

    return _vector!!
  }

private var _vector: ImageVector? = null
