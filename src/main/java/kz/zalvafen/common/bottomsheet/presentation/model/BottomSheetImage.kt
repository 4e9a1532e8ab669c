/*
 * Holds a bottom sheet image, how it is scaled (cropped by default), and an optional color filter.
 */
package kz.zalvafen.common.bottomsheet.presentation.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage

data class BottomSheetImage(
    val image: ResourceImage,
    val contentScale: ContentScale = ContentScale.Crop,
    val colorFilter: (@Composable () -> ColorFilter)? = null,
)
