/*
 * Moves the scene between game states and, for every state but Falling, hands setState a changed
 * copy of the given UI state. The game state lives in a state flow that starts as Synchronization,
 * so a new observer gets the current state at once. The Initialization, Synchronization and
 * Running setters store the UI state before updating the flow. setGameOverState does the reverse,
 * so game-state observers see GameOver before the game-over data is stored.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.state

import android.os.Build
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqGameOverDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqGameState
import kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.AsyqSceneUiState

/** @see AsyqStateController */
internal class AsyqStateControllerDelegate : AsyqStateController {

    private val gameState = MutableStateFlow<AsyqGameState>(AsyqGameState.Synchronization)

    override fun observeGameState(): Flow<AsyqGameState> =
        gameState

    override fun setInitializationState(
        isOnboardingVisible: Boolean,
        currentState: AsyqSceneUiState,
        setState: (AsyqSceneUiState) -> Unit,
    ) {
        setState.invoke(
            currentState.copy(
                gameOverInfo = null,
                isOnboardingVisible = isOnboardingVisible,
                isSessionStatisticsVisible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P,
            )
        )
        gameState.update { AsyqGameState.Initialization }
    }

    override fun setSynchronizationState(
        currentState: AsyqSceneUiState,
        setState: (AsyqSceneUiState) -> Unit,
    ) {
        setState.invoke(
            currentState.copy(
                gameOverInfo = null,
            )
        )
        gameState.update { AsyqGameState.Synchronization }
    }

    override fun setRunningState(
        currentState: AsyqSceneUiState,
        setState: (AsyqSceneUiState) -> Unit,
    ) {
        // Running only hides onboarding and leaves gameOverInfo as it was.
        setState.invoke(
            currentState.copy(
                isOnboardingVisible = false,
            )
        )
        gameState.update { AsyqGameState.Running }
    }

    override fun setGameOverState(
        currentState: AsyqSceneUiState,
        gameOverInfo: AsyqGameOverDvo,
        setState: (AsyqSceneUiState) -> Unit,
    ) {
        gameState.update { AsyqGameState.GameOver }
        setState.invoke(
            currentState.copy(
                gameOverInfo = gameOverInfo,
            )
        )
    }

    override fun setFallingState() {
        gameState.update { AsyqGameState.Falling }
    }
}
