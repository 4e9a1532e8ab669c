/*
 * Draws the status screen's top bar as a flat ToolbarWidget with a fixed test tag.
 */
package kz.zalvafen.scoring.impl.presentation.screen.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
internal fun ScoringStatusToolbar() {
    // Elevation 0 keeps the bar flat against the content below it.
    ToolbarWidget(
        null,
        Modifier.testTagAsId("EshopScoringStatusScreenToolBar"),
        null,
        elevation = 0.dp
    )
}
