/*
 * Models the phone transfer screen as one immutable value. Every field has a default, so a fresh
 * state is loading under LCEState, with empty text fields, the button disabled, the loader hidden,
 * and no errors, snackbar, fee, operator icon, suggestions or frequent contacts.
 */
package kz.zalvafen.mfs.finance.impl.presentation.transfer.phone

import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone.FrequentContact

/**
 * Phones and the amount are kept as raw strings, while the nullable errors, selected suggestion,
 * fee and icon use null for none.
 */
data class PhoneTransferUiState(
    val fromPhone: String = String.empty,
    val fromPhoneDescription: ResourceText = ResourceText.String(String.empty),
    val toPhone: String = String.empty,
    val toPhoneError: String? = null,
    val amount: String = String.empty,
    val amountError: String? = null,
    val amountSuggestions: ImmutableList<String> = immutableListOf(),
    val selectedAmountSuggestion: String? = null,
    val isBtnEnabled: Boolean = false,
    val snackbarMessage: String? = null,
    val isLoaderVisible: Boolean = false,
    val lceState: LCEState = LCEState.Loading,
    val operatorIcon: String? = null,
    val frequentContacts: ImmutableList<FrequentContact> = immutableListOf(),
    val fee: String? = null,
    val language: Language = Language.RU
)
