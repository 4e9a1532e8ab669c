package kz.zalvafen.core.ui.compose.widget.chips

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * A row of chips (ChipWidgets in [content]) with the theme's gap between them, padded top and
 * bottom. A scrollable group scrolls sideways when the chips are wider than the screen.
 */
@Composable
fun ChipsGroup(
    content: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    isScrollable: Boolean = false,
) {
    val scrollModifier = if (isScrollable) {
        Modifier.horizontalScroll(rememberScrollState())
    } else {
        Modifier
    }
    Row(
        modifier = modifier
            .testTagAsId("ChipsGroup")
            .then(scrollModifier)
            .padding(vertical = LocalAppThemeV3.spacing.brandSpace200),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
