/*
 * Callback through which setGameOverState hands the game-over state to the view model.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene

internal class HandleGameStateSetter(
    private val viewModel: AsyqSceneViewModel,
) : (AsyqSceneUiState) -> Unit {
    override fun invoke(uiState: AsyqSceneUiState) {
        viewModel.setState(uiState)
    }
}
