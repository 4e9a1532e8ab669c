/*
 * Draws the obstacle pipes of a game scene with Compose. AsyqPipes collects a StateFlow of pipe
 * pairs and draws the top and bottom pipe of each pair through AsyqPipe. AsyqPipe draws a body
 * rectangle and a cover strip, both placed from the pipe's dp fields. Each new list the flow emits
 * recomposes the scene and moves the pipes.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.widget.scene

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPipesDvo
import kz.zalvafen.gamification.asyq.impl.presentation.theme.flappyGameColors
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
internal fun AsyqPipes(
    data: StateFlow<ImmutableList<AsyqPipesDvo>>,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        // Collected with lifecycle awareness, so updates stop while the lifecycle is below the
        // started state.
        val state = data.collectAsStateWithLifecycle()
        state.value.forEach {
            AsyqPipe(data = it.topPipe)
            AsyqPipe(data = it.bottomPipe)
        }
    }
}

/**
 * The Box takes the body Spacer's size, so the cover's alignment is resolved against the body's
 * bounds.
 */
@Composable
internal fun AsyqPipe(
    data: AsyqPipesDvo.Pipe,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        // The body spans topY to bottomY. In the preview, topY 400dp and bottomY 700dp give a
        // 300dp tall body at x 200dp.
        Spacer(
            Modifier
                .offset { IntOffset(data.x.roundToPx(), data.topY.roundToPx()) }
                .size(data.width, data.bottomY - data.topY)
                .background(LocalAppThemeV3.flappyGameColors.pipeColor),
        )
        // Cover is shifted slightly left of the pipe body
        Spacer(
            Modifier
                .align(if (data.isTopCover) Alignment.BottomCenter else Alignment.TopCenter)
                .size(data.coverWidth, LocalAppThemeV3.sizing.brandSize200)
                .offset { IntOffset((data.x - 2.dp).roundToPx(), data.topY.roundToPx()) }
                .background(LocalAppThemeV3.flappyGameColors.pipeCoverColor),
        )
    }
}

/**
 * With isTopCover false, the cover aligns to the body's top edge.
 */
@Preview
@Composable
private fun AsyqPipePreview() {
    TalreviaAppThemeV3 {
        AsyqPipe(
            data = AsyqPipesDvo.Pipe(
                x = 200.dp,
                topY = 400.dp,
                bottomY = 700.dp,
                isTopCover = false,
                width = 100.dp,
                coverWidth = 100.dp,
            ),
        )
    }
}
