/*
 * Finishes the server game session if one is open, otherwise nothing.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene

internal suspend fun AsyqSceneViewModel.exitGameSession() {
    finishGameSession()
}
