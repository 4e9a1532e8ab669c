/*
 * Lays chips out in a full-width row whose gaps are the theme's brandSpace200. An optional
 * horizontal scroll is chained after fillMaxWidth, and the arrangement either starts the chips at
 * the left edge or centres them.
 */
package kz.zalvafen.core.ui.compose.widget.chips

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * A full-width row of chips with the theme's gap between them. A scrollable row scrolls sideways;
 * [arrangementCenter] centres the chips instead of starting them at the left edge.
 */
@Composable
fun ChipsRow(
    scrollable: Boolean = false,
    modifier: Modifier = Modifier,
    arrangementCenter: Boolean = false,
    content: @Composable RowScope.() -> Unit,
) {
    // horizontalScroll with rememberScrollState keeps the scroll position across recompositions.
    // The non-scrolling case is the empty Modifier, so then() adds nothing.
    val scrollModifier = if (scrollable) {
        Modifier.horizontalScroll(rememberScrollState())
    } else {
        Modifier
    }
    val spacing = LocalAppThemeV3.spacing.brandSpace200
    Row(
        modifier = modifier
            .testTagAsId("ChipsRow")
            .fillMaxWidth()
            .then(scrollModifier),
        horizontalArrangement = if (arrangementCenter) {
            // The gaps stay at the theme spacing and the space left over is split on both sides;
            // this shows only when the chips are narrower than the row.
            Arrangement.spacedBy(spacing, Alignment.CenterHorizontally)
        } else {
            Arrangement.spacedBy(spacing)
        },
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
