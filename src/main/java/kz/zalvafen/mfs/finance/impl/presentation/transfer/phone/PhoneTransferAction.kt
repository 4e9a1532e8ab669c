/*
 * Defines the closed set of user inputs the phone transfer screen can send: amount entry, phone
 * and contact choices, contact deletion, page refresh, back and the main button. Because the
 * interface is sealed, a `when` over it is exhaustive, so a new case forces every handler to cover
 * it.
 */
package kz.zalvafen.mfs.finance.impl.presentation.transfer.phone

import kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone.FrequentContact

sealed interface PhoneTransferAction {
    /**
     * Amounts travel as raw strings, so any parsing or validation is left to whoever handles the
     * action.
     */
    data class OnAmountInput(val amount: String) : PhoneTransferAction
    data class OnAmountSuggestionClick(val amount: String) : PhoneTransferAction

    data class OnPhoneChanged(val phone: String) : PhoneTransferAction
    data class OnNewContactSelected(val contact: FrequentContact) : PhoneTransferAction
    data class OnFrequentContactClicked(val contact: FrequentContact) : PhoneTransferAction
    data class OnDeleteContactClicked(val contact: FrequentContact) : PhoneTransferAction
    data object OnPickContactIconClicked : PhoneTransferAction
    data object OnRefreshPageClicked : PhoneTransferAction

    data object OnBackPressed : PhoneTransferAction
    data object OnBtnClicked : PhoneTransferAction
}
