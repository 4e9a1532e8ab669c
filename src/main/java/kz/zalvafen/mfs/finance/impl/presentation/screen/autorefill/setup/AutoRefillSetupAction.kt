/*
 * Closed set of inputs the auto-refill setup screen can receive: taps with no payload are data
 * objects, while edits and picker results carry their value. Because the interface is sealed, a
 * when over it can cover every case without an else branch.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup

import kz.zalvafen.mfs.finance.impl.presentation.model.refill.autorefill.AutoRefillTooltipDvo
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.card.AutoRefillPickCardResult

sealed interface AutoRefillSetupAction {
    data object OnBackClicked: AutoRefillSetupAction
    data object OnRefreshClicked: AutoRefillSetupAction
    data object OnPaymentMethodClicked: AutoRefillSetupAction
    data class OnTypeSelectorClicked(val type: String): AutoRefillSetupAction
    /**
     * These plain classes compare by identity, so two instances holding the same text are never
     * equal.
     */
    class OnPhoneChanged(val phone: String): AutoRefillSetupAction
    class OnAmountChanged(val amount: String): AutoRefillSetupAction
    class OnThresholdChanged(val threshold: String): AutoRefillSetupAction
    class OnContactPicked(val phone: String): AutoRefillSetupAction
    /**
     * The result is typed Any, so a receiver has to check its runtime type before using it.
     */
    class OnInterceptionNavigationResult(val result: Any): AutoRefillSetupAction
    data class OnTooltipButtonClicked(val tooltipDvo: AutoRefillTooltipDvo): AutoRefillSetupAction
    data class OnTooltipCloseButtonClicked(val tooltipDvo: AutoRefillTooltipDvo): AutoRefillSetupAction
    data object OnTooltipContentScrolled: AutoRefillSetupAction
    data object OnNewCardAdded: AutoRefillSetupAction
    data object OnSaveClicked: AutoRefillSetupAction
    data object OnCreateClicked: AutoRefillSetupAction
    data object OnDeleteClicked: AutoRefillSetupAction
    data class OnQuickAmountClicked(val value: Int): AutoRefillSetupAction
    data object OnPickContactIconClicked: AutoRefillSetupAction
    data class OnCardPicked(val result: AutoRefillPickCardResult): AutoRefillSetupAction
}
