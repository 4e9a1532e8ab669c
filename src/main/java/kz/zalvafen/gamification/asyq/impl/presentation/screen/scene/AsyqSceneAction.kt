/*
 * Lists the user events the scene screen can send: object cases carry no data, while class cases
 * carry a throwable, an action string or a service id.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene

internal sealed interface AsyqSceneAction {
    data object OnMenuButtonClick : AsyqSceneAction

    data object OnSceneClick : AsyqSceneAction
    /**
     * These are plain classes, so two instances with equal fields are not equal.
     */
    class OnAsykPanicButtonClick(val throwable: Throwable) : AsyqSceneAction

    class OnBuyAttemptsButtonClick(val action: String) : AsyqSceneAction

    class OnGameOverButtonClick(val action: String) : AsyqSceneAction

    data object OnDismissBuyAttemptsDialog : AsyqSceneAction

    class OnAttemptPackClick(val serviceId: Int) : AsyqSceneAction
}
