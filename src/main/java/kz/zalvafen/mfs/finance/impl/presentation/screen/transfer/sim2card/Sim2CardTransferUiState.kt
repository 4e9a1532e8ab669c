/*
 * Holds the immutable screen state for a SIM-to-card transfer. It covers the loading status,
 * balance and fee texts, the typed amount with its limits and suggestion chips, the validation
 * error and the continue-button flags, and each change is made by copying it.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2card

import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

data class Sim2CardTransferUiState(
    val state: LCEState = LCEState.Loading,
    val language: Language = Language.RU,
    val phoneNumber: String = String.empty,
    val balance: Float = 0F,
    val balanceFormatted: String = String.empty,
    val feeFormatted: String = String.empty,
    val errorText: ResourceText? = null,
    val amount: String = String.empty,
    val amountSuggestions: ImmutableList<Int> = immutableListOf(),
    val minAmount: Int = 0,
    val maxAmount: Int = 0,
    val limitText: String = String.empty,
    val feeText: String = String.empty,
    val selectedAmountIndex: Int = -1,
    val isButtonEnabled: Boolean = false,
    val isButtonLoading: Boolean = false
) {
    /**
     * Digit count of maxAmount, used as the input length cap: 50000 gives 5, and the default 0
     * gives 1.
     */
    val maxAmountLength: Int
        get() = maxAmount.toString().length
}
