/*
 * Callback through which setRunningState passes the Running state to updateUiState on a scene tap.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene

internal class HandleSceneClickUpdater(
    private val viewModel: AsyqSceneViewModel,
) : (AsyqSceneUiState) -> Unit {
    override fun invoke(uiState: AsyqSceneUiState) {
        viewModel.updateUiState(uiState)
    }
}
