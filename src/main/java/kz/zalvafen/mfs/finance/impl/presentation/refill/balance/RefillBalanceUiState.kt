/*
 * Holds an immutable snapshot of the refill-balance screen, which the view model replaces by
 * copying it with changed fields.
 */
package kz.zalvafen.mfs.finance.impl.presentation.refill.balance

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

/**
 * The defaults describe the first frame: the loader shown, the pay button disabled, no errors and
 * no suggestions, until the view model's init fills in phone, amount, descriptions and
 * suggestions.
 */
internal data class RefillBalanceUiState(
    val phone: String = String.empty,
    val phoneDescription: String = String.empty,
    val amount: String = String.empty,
    val amountDescription: String = String.empty,
    val pickCardsTitle: ResourceText = ResourceText.String(String.empty),
    val snackbarMessage: String? = null,
    val isLoaderVisible: Boolean = true,
    val isBtnEnabled: Boolean = false,
    val amountError: String? = null,
    val phoneError: String? = null,
    val shouldSendBackResult: Boolean = false,
    val amountSuggestions: ImmutableList<String> = immutableListOf(),
    val selectedAmountSuggestion: String? = null
)
