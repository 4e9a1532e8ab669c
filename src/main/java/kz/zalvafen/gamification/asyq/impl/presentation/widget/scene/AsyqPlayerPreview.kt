package kz.zalvafen.gamification.asyq.impl.presentation.widget.scene

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPlayerDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme

@DefaultPreview
@Composable
internal fun AsyqPlayerPreview() {
    // A fixed position and zero velocity give a static frame; characterSize is passed as 0f.
    AsyqPlayer(
        player = AsyqPlayerDvo(x = 100.dp, velocity = 0f),
        theme = AsyqTheme.SUMMER,
        characterSize = 0f,
    )
}
