/*
 * Lists every event the options screen can send to its handler as a sealed set, so a `when` over
 * it can be exhaustive. Events without a payload are data objects. The others carry what the
 * handler needs: area width and height as Float, an action string, a service id, or an untyped
 * navigation result.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.options

import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqAreaSizeDvo

internal sealed interface AsyqOptionsAction {
    class OnOpenScreen(val areaSize: AsyqAreaSizeDvo) : AsyqOptionsAction

    class OnOptionButtonClick(val areaWidth: Float, val areaHeight: Float, val action: String) : AsyqOptionsAction

    class OnBuyAttemptsButtonClick(val action: String) : AsyqOptionsAction

    class OnAttemptPackClick(val serviceId: Int) : AsyqOptionsAction

    class OnSubscriptionButtonClick(val areaWidth: Float, val areaHeight: Float) : AsyqOptionsAction

    data object OnPurchaseAttemptClick : AsyqOptionsAction

    data object OnAgreementPlayClick : AsyqOptionsAction

    class OnNavigationResult(val result: Any) : AsyqOptionsAction

    data object OnDismissBuyAttemptsDialog : AsyqOptionsAction

    data object OnRefreshButtonClick : AsyqOptionsAction

    data object OnQuitButtonClick : AsyqOptionsAction
}
