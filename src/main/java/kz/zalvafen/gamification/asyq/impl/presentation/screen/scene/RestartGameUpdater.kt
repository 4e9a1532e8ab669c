/*
 * Callback through which restartGame pushes the initialization state through updateUiState.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene

internal class RestartGameUpdater(
    private val viewModel: AsyqSceneViewModel,
) : (AsyqSceneUiState) -> Unit {
    override fun invoke(uiState: AsyqSceneUiState) {
        viewModel.updateUiState(uiState)
    }
}
