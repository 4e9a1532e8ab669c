/*
 * Callback through which initGameStatistics pushes the synchronization state into the view model.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene

internal class InitGameStatisticsSetter(
    private val viewModel: AsyqSceneViewModel,
) : (AsyqSceneUiState) -> Unit {
    override fun invoke(uiState: AsyqSceneUiState) {
        viewModel.setState(uiState)
    }
}
