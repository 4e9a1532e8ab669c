/*
 * Lists the game phases as singletons; only the panic state carries data, the throwable that
 * caused it.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.model.scene

sealed class AsyqGameState {

    data object None : AsyqGameState()

    data object Initialization : AsyqGameState()

    data object Synchronization : AsyqGameState()

    class AsykPanic(val throwable: Throwable) : AsyqGameState()

    data object Falling : AsyqGameState()

    data object Running : AsyqGameState()

    data object GameOver : AsyqGameState()
}
