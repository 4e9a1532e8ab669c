package kz.zalvafen.core.ui.compose.icon

import androidx.compose.ui.graphics.vector.ImageVector
import kz.zalvafen.core.ui.compose.icons.ChevronRight
import kz.zalvafen.core.ui.compose.icons.CoreIcons

/**
 * Icons of the v3 design system, by the name the design gives them.
 */
enum class IconLibraryV3(val imageVector: ImageVector) {
    /**
     * "Open": the chevron that leads to a next screen.
     */
    BUTTON_OPEN_ALT(CoreIcons.Filled.ChevronRight),
}
