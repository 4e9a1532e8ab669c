package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.state

import kotlinx.coroutines.flow.Flow
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqGameOverDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqGameState
import kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.AsyqSceneUiState

/**
 * Links scene UI changes to their game state. Each set method except setFallingState gets the
 * current AsyqSceneUiState and passes a modified copy to setState, and the caller stores it.
 * setFallingState changes only the game state.
 */
internal interface AsyqStateController {

    /**
     * Наблюдение за изменением состояния сцены.
     *
     * @return [Flow]
     */
    fun observeGameState(): Flow<AsyqGameState>

    /**
     * Переключение состояния в [AsyqGameState.Initialization].
     *
     * @param setState блок сохранения обновления
     */
    fun setInitializationState(
        isOnboardingVisible: Boolean,
        currentState: AsyqSceneUiState,
        setState: (AsyqSceneUiState) -> Unit,
    )

    /**
     * Переключение состояния в [AsyqGameState.Synchronization].
     *
     * @param setState блок сохранения обновления
     */
    fun setSynchronizationState(
        currentState: AsyqSceneUiState,
        setState: (AsyqSceneUiState) -> Unit,
    )

    /**
     * Переключение состояния в [AsyqGameState.Running].
     *
     * @param setState блок сохранения обновления
     */
    fun setRunningState(
        currentState: AsyqSceneUiState,
        setState: (AsyqSceneUiState) -> Unit,
    )

    /**
     * Переключение состояния в [AsyqGameState.GameOver].
     *
     * @param gameOverInfo данные окончания игры
     * @param setState блок сохранения обновления
     */
    fun setGameOverState(
        currentState: AsyqSceneUiState,
        gameOverInfo: AsyqGameOverDvo,
        setState: (AsyqSceneUiState) -> Unit,
    )

    /**
     * Переключение состояния в [AsyqGameState.Falling].
     *<br>
     * Метод для удобства, [AsyqGameState.Falling] не влияет на [AsyqSceneUiState].
     */
    fun setFallingState()
}
