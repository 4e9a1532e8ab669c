package kz.zalvafen.core.ui.compose.widget.icon

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import kz.zalvafen.core.ui.compose.icon.IconLibraryV3
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

/**
 * Draws an icon of the design system's library, tinted with the default icon colour unless
 * [colorFilter] says otherwise.
 */
@Composable
fun Icon(
    icon: IconLibraryV3,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    colorFilter: ColorFilter? = ColorFilter.tint(LocalAppThemeV3.color.iconBaseDefault),
) {
    Image(
        imageVector = icon.imageVector,
        contentDescription = contentDescription,
        modifier = modifier,
        colorFilter = colorFilter,
    )
}
