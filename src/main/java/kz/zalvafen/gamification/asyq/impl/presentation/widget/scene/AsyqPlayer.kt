/*
 * Draws the asyq player sprite as an image inside a top-start Box, placed by x/y offsets and sized
 * from an AsyqPlayerDvo. One overload collects a StateFlow with lifecycle awareness, so the image
 * follows each emitted state and takes its rotation from that state's degrees. The other overload
 * draws a fixed snapshot and takes the rotation angle from the caller. Both tag the image "Player"
 * and stretch the theme's drawable to the given size.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.widget.scene

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPlayerDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
internal fun AsyqPlayer(
  playerState: StateFlow<AsyqPlayerDvo>,
  theme: AsyqTheme,
  modifier: Modifier = Modifier,
) {
  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart,
  ) {
    // Reading the value here recomposes the Box content on each emission, and the offset and
    // graphicsLayer lambdas use that snapshot.
    val playerDvo = playerState.collectAsStateWithLifecycle().value

    Image(
      painter = painterResource(theme.playerRes()),
      contentDescription = null,
      modifier = Modifier
        .testTagAsId("Player")
        .offset {
          // roundToPx turns the dp coordinates into whole pixels using the current density.
          IntOffset(
            playerDvo.x.roundToPx(),
            playerDvo.y.roundToPx(),
          )
        }
        .size(playerDvo.size)
        .graphicsLayer { rotationZ = playerDvo.degrees },
      contentScale = ContentScale.FillBounds,
    )
  }
}

@Composable
internal fun AsyqPlayer(
  playerInfo: AsyqPlayerDvo,
  theme: AsyqTheme,
  rotation: Float,
  modifier: Modifier = Modifier,
) {
  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart,
  ) {
    Image(
      painter = painterResource(theme.playerRes()),
      contentDescription = null,
      modifier = Modifier
        .testTagAsId("Player")
        .offset {
          // This places the sprite the same way as the flow-based overload.
          IntOffset(
            playerInfo.x.roundToPx(),
            playerInfo.y.roundToPx(),
          )
        }
        .rotate(rotation)
        .size(playerInfo.size),
      contentScale = ContentScale.FillBounds,
    )
  }
}

/**
 * Preview composable for a player
 */
@Preview
@Composable
private fun AsyqPlayerPreview() = TalreviaAppThemeV3 {
}
