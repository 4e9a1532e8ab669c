/*
 * Defines the right-pointing chevron icon as a compose ImageVector, drawn as one filled path on a
 * 24 by 24 grid. The getter builds the vector on its first call and keeps it in the private
 * file-level _vector. Every later call returns that same instance, so the path is built only once
 * per process.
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

public val CoreIcons.Filled.ChevronRight: ImageVector
  get() {
    // Built on first access and cached in the file-level backing field.
    if (_vector != null) {
      return _vector!!
    }
    // The 24dp default size matches the 24-unit viewport, so one path unit is one dp at default
    // size.
    _vector = ImageVector.Builder(
      name = "Filled.ChevronRight",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
    ).apply {
      // Solid black fill; with stroke null the shape comes from the fill alone.
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = null,
        strokeLineWidth = 1.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Bevel,
        strokeLineMiter = 1.0f,
        pathFillType = NonZero,
      ) {
        // ChevronDown turned a quarter counter-clockwise: tip near (16, 12), arms reaching back
        // to about (10.3, 6) and (10.3, 18).
        moveTo(15.78f, 11.28f)
        curveTo(15.9207f, 11.4205f, 15.9999f, 11.6112f, 16.0f, 11.81f)
        verticalLineTo(12.19f)
        curveTo(15.9977f, 12.3884f, 15.9189f, 12.5783f, 15.78f, 12.72f)
        lineTo(10.64f, 17.85f)
        curveTo(10.5462f, 17.9447f, 10.4184f, 17.9979f, 10.285f, 17.9979f)
        curveTo(10.1517f, 17.9979f, 10.0239f, 17.9447f, 9.93f, 17.85f)
        lineTo(9.22f, 17.14f)
        curveTo(9.126f, 17.0479f, 9.073f, 16.9217f, 9.073f, 16.79f)
        curveTo(9.073f, 16.6583f, 9.126f, 16.5322f, 9.22f, 16.44f)
        lineTo(13.67f, 12.0f)
        lineTo(9.22f, 7.56f)
        curveTo(9.1254f, 7.4661f, 9.0721f, 7.3383f, 9.0721f, 7.205f)
        curveTo(9.0721f, 7.0717f, 9.1254f, 6.9439f, 9.22f, 6.85f)
        lineTo(9.93f, 6.15f)
        curveTo(10.0239f, 6.0554f, 10.1517f, 6.0021f, 10.285f, 6.0021f)
        curveTo(10.4184f, 6.0021f, 10.5462f, 6.0554f, 10.64f, 6.15f)
        lineTo(15.78f, 11.28f)
        // Closes the outline back at its start so the nonzero fill covers the whole chevron.
        close()
      }
    }.build()

    // Not null here: it was assigned just above.
    return _vector!!
  }

/**
 * Shared by all callers of ChevronRight; null until the first access.
 */
private var _vector: ImageVector? = null
