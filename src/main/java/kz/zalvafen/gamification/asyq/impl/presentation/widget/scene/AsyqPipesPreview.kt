/*
 * Previews a single pipe with hard-coded dimensions, apart from any running game.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.widget.scene

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPipesDvo

@DefaultPreview
@Composable
internal fun AsyqPipesPreview() {
    // The cover is 4dp wider than the body, and the pipe spans 300dp vertically.
    AsyqPipe(
        data = AsyqPipesDvo.Pipe(x = 0.dp, topY = 360.dp, bottomY = 660.dp, width = 180.dp, coverWidth = 184.dp, isTopCover = true),
    )
}
