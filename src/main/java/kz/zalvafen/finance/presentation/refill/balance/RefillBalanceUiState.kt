/*
 * Holds the refill-balance screen's display state: display strings, an optional snackbar message,
 * per-field input errors and flags. It starts with the loader shown and the button disabled.
 */
package kz.zalvafen.finance.presentation.refill.balance

import kz.zalvafen.core.domain.util.ext.empty

internal data class RefillBalanceUiState(
    // data for views
    val phone: String = String.empty,
    val phoneDescription: String = String.empty,
    val amount: String = String.empty,
    val pickCardsTitle: String = String.empty,

    // error
    val snackbarMessage: String? = null,

    // state
    val isLoaderVisible: Boolean = true,
    val isBtnEnabled: Boolean = false,

    // inputs error state
    val amountError: String? = null,
    val phoneError: String? = null,
)
