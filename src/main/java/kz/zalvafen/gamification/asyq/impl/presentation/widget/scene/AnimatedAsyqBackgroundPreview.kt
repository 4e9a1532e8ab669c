/*
 * Shows the animated scene background as a Compose preview, fed fixed inputs rather than live game
 * data.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.widget.scene

import androidx.compose.runtime.Composable
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqGameState
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme

@DefaultPreview
@Composable
internal fun AnimatedAsyqBackgroundPreview() {
    // Falling state with SUMMER theme.
    AnimatedAsyqBackground(
        gameState = AsyqGameState.Falling,
        theme = AsyqTheme.SUMMER,
    )
}
