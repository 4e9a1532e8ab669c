package kz.zalvafen.core.ui.compose.widget.lce

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * An image for the UI: a drawable resource, a picture loaded from a URL or a vector.
 */
@Immutable
sealed class ResourceImage {

    data class Res(@DrawableRes val id: Int) : ResourceImage()

    data class Url(val url: String) : ResourceImage()

    data class Vector(val image: ImageVector) : ResourceImage()
}
