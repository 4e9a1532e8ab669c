/*
 * Immutable data class holding the screen's state: button, loader and LCE status, plus the phone,
 * threshold and amount texts, each with an optional error.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.balance

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

/**
 * The defaults give a fresh form: Content state, button disabled, loader hidden, every text empty
 * and no errors or phone description.
 */
data class RefillByBalanceUiState(
    val isBtnEnabled: Boolean = false,
    val lceState: LCEState = LCEState.Content,
    val isLoaderVisible: Boolean = false,
    val phone: String = String.empty,
    val phoneError: String? = null,
    val phoneDescription: ResourceText? = null,
    val threshold: String = String.empty,
    val thresholdError: String? = null,
    val amount: String = String.empty,
    val amountError: String? = null,
    val pickCardsTitle: ResourceText = ResourceText.String(String.empty)
)
