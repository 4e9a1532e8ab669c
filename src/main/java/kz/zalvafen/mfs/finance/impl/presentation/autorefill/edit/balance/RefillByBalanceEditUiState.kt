/*
 * Immutable render state for the balance auto-refill edit screen; with its defaults it shows
 * content with no loader and empty texts, which is what the preview renders.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.balance

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

/**
 * The phone is a ResourceText, unlike the plain String fields after it.
 */
data class RefillByBalanceEditUiState(
    val isLoaderVisible: Boolean = false,
    val lceState: LCEState = LCEState.Content,

    val phone: ResourceText = ResourceText.String(String.empty),

    val pickCardsTitle: String = String.empty,
    val amount: String = String.empty,
    val threshold: String = String.empty,

    )
