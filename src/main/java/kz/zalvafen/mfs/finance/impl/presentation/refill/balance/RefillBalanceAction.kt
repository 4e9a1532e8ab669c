/*
 * Lists every user and navigation event that the refill balance screen sends into its view model.
 * Classes carry the typed text, the picked phone or a raw navigation result, while data objects
 * mark events with no payload, such as the back press or button clicks.
 */
package kz.zalvafen.mfs.finance.impl.presentation.refill.balance

internal sealed interface RefillBalanceAction {

    class OnAmountChanged(val amount: String) : RefillBalanceAction

    class OnPhoneChanged(val phone: String) : RefillBalanceAction

    data object OnPickCardClicked : RefillBalanceAction

    data object OnBackPressed : RefillBalanceAction

    data object OnRefillBtnClicked : RefillBalanceAction

    class OnAmountSuggestionClicked(val amount: String) : RefillBalanceAction

    data object OnPickContactIconClicked : RefillBalanceAction

    class OnContactPicked(val phone: String) : RefillBalanceAction

    data object OnNewCardAdded : RefillBalanceAction

    /**
     * The result is typed as Any, so the receiver has to check what it actually got.
     */
    class OnNavigationResult(val result: Any) : RefillBalanceAction

}
