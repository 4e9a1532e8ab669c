/*
 * Draws the search placeholder text in the legacy theme's regular body2 style with the tertiary
 * text color.
 */
package kz.talrevia.roaming.impl.country.presentation

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import kz.talrevia.core.ui.compose.theme.LegacyAppTheme

@Composable
internal fun SearchPlaceholderText(searchPlaceholder: String) {

    Text(
        text = searchPlaceholder,
        style = LegacyAppTheme.legacyTypographies.body2Regular,
        color = LegacyAppTheme.legacyColors.colorTextTertiary
    )
}
