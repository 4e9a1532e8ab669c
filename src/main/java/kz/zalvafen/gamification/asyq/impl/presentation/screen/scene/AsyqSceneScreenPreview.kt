/*
 * Renders the scene screen in a Compose preview with a default UI state, an empty spawn list, a
 * default player and a snackbar host kept by remember. The click callback does nothing, so the
 * preview stays static.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.MutableStateFlow
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPlayerDvo

@Composable
internal fun AsyqSceneScreenPreview() {
    val state = AsyqSceneUiState()
    val spawnStateFlow = MutableStateFlow(immutableListOf<AsyqSpawnDvo>())
    val playerStateFlow = MutableStateFlow(AsyqPlayerDvo())
    val snackbarHostState = remember { SnackbarHostState() }

    AsyqSceneScreen(
        state,
        playerStateFlow,
        spawnStateFlow,
        snackbarHostState,
        {},
    )
}
