/*
 * Holds dropdown defaults: a fixed 4.dp gap below the anchor and item padding taken from the
 * current theme.
 */
package kz.zalvafen.core.ui.compose.widget.input.dropdown

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

object DropDownMenuDefaults {
    val DefaultOffset = DpOffset(
        x = 0.dp,
        y = 4.dp,
    )

    /**
     * Marked composable because it reads LocalAppThemeV3, so it works only inside composition,
     * such as MenuItem's parameter default.
     */
    @Composable
    fun menuItemPadding(): PaddingValues = PaddingValues(
        horizontal = LocalAppThemeV3.current.spacing.brandSpace400,
        vertical = LocalAppThemeV3.current.spacing.brandSpace300,
    )
}
