/*
 * Closed set of events the recipient details screen feeds to its handler, so a `when` over it can
 * be exhaustive without an else branch.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details

sealed interface SharingRecipientDetailsAction {

    class OnButtonClick(val action: String) : SharingRecipientDetailsAction

    data object OnRefreshPage : SharingRecipientDetailsAction

    data object OnReloadPage : SharingRecipientDetailsAction

    /**
     * The result is typed Any, so whoever handles this event must check its runtime type.
     */
    class OnInterceptionNavigationResult(val result: Any) : SharingRecipientDetailsAction

    data object OnInfoClicked : SharingRecipientDetailsAction

    data object OnBackPressed : SharingRecipientDetailsAction

}
