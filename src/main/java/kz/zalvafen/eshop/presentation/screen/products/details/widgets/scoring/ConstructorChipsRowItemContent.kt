/*
 * Draws one chip of a lazy row of strings. The chip shows its text, gets an accent border when its
 * string equals selected, and passes its string to onSelect on tap. Items, selection, prefix and
 * callback are fixed at construction, so a new instance is needed to change the selection.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.widgets.scoring

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId

internal class ConstructorChipsRowItemContent(
    private val items: List<String>,
    private val selected: String,
    private val testTagPrefix: String,
    private val onSelect: (String) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope, index: Int,
    ) {
        // Looks up by index, so the lazy list's count must not exceed this list's size or this
        // throws.
        val item = items[index]
        // Selection is by string equality, so duplicate labels in items would all appear selected.
        val isSelected = item == selected

        // The click handler is remembered per onSelect and item pair, so it is rebuilt only when
        // either changes. Padding comes after clickableRipple, so the padded area is tappable too.
        Box(
            modifier = Modifier
                .then(
                    if (isSelected) {
                        // Uses the same corner radius as the clip below, so the outline matches
                        // the chip's rounded shape.
                        Modifier.border(
                            BorderStroke(
                                1.dp,
                                LocalAppThemeV3.color.borderAccentDefault
                            ),
                            shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
                        )
                    } else {
                        // Unselected chips add no border.
                        Modifier
                    }
                )
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .background(LocalAppThemeV3.color.backgroundBaseDefault)
                .testTagAsId("${testTagPrefix}ChipBox: $item")
                .clickableRipple(
                    onClick = remember(onSelect, item) { { onSelect(item) } }
                )
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            contentAlignment = Alignment.Center
        ) {
            // Has its own padding inside the box's horizontal padding; its test tag embeds the
            // item string after the prefix.
            Text(
                modifier = Modifier
                    .testTagAsId("${testTagPrefix}ChipText: $item")
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace300
                    ),
                text = item,
                style = LocalAppThemeV3.typography.titleBrandSmall,
                color = LocalAppThemeV3.color.textBaseSecondary
            )
        }
    }

}
