/*
 * Defines the events the refill-by-balance screen sends through onAction; one sealed hierarchy
 * lets a when over it be checked for completeness.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.balance

import kz.zalvafen.mfs.common.domain.model.card.Card

sealed interface RefillByBalanceAction {
    data object PickCardClick : RefillByBalanceAction
    data object OnBackClicked : RefillByBalanceAction
    data object AddBtnClick : RefillByBalanceAction
    data object OnPickContactClicked : RefillByBalanceAction
    /**
     * The result is typed Any, so the receiver must check its type before use.
     */
    data class OnNavigationResult(val result: Any) : RefillByBalanceAction
    data object NewCardAdded : RefillByBalanceAction
    /**
     * Carries domain Card models, not the CardUi models used in effects.
     */
    data class CardListAdded(val cards: List<Card>) : RefillByBalanceAction
    /**
     * Groups the text-field edits so they can be handled together.
     */
    sealed interface DataInput : RefillByBalanceAction {
        data class AmountInput(val amount: String) : DataInput
        data class ThresholdInput(val threshold: String) : DataInput
        /**
         * The phone may be null.
         */
        data class PhoneInput(val phone: String?) : DataInput
    }
}
