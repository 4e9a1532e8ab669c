/*
 * Passes a failed session start to stopGameOnSessionError, which shows the panic state and
 * finishes the session.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene

internal class StartGameSessionErrorHandler(
    private val viewModel: AsyqSceneViewModel,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        viewModel.stopGameOnSessionError(error)
    }
}
