/*
 * Callback through which startNextGame pushes the synchronization state into the view model.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene

internal class StartNextGameSetter(
    private val viewModel: AsyqSceneViewModel,
) : (AsyqSceneUiState) -> Unit {
    override fun invoke(uiState: AsyqSceneUiState) {
        viewModel.setState(uiState)
    }
}
