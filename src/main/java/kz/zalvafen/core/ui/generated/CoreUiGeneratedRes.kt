package kz.zalvafen.core.ui.generated

import androidx.annotation.DrawableRes
import kz.zalvafen.core.ui.R

/**
 * Typed access to the core UI's shared resources, e.g. CoreUiGeneratedRes.images.arrowRightS.id.
 */
object CoreUiGeneratedRes {

    @Suppress("ClassName")
    object images {
        val arrowRightS = ImageResource(R.drawable.chevron_right)
    }

    class ImageResource(@DrawableRes val id: Int)
}
