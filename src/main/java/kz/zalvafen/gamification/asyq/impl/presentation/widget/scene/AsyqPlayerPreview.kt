package kz.zalvafen.gamification.asyq.impl.presentation.widget.scene

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPlayerDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme

@DefaultPreview
@Composable
internal fun AsyqPlayerPreview() {
    // A fixed position and zero speed give a static frame; the size keeps its zero default and rotation is 0f.
    AsyqPlayer(
        playerInfo = AsyqPlayerDvo(x = 100.dp, speed = 0f),
        theme = AsyqTheme.SUMMER,
        rotation = 0f,
    )
}
