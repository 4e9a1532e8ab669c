/*
 * One-shot effects emitted by the pick-item view model. A null item, the default, closes the sheet
 * without returning a result.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.pick.item

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.mfs.finance.impl.presentation.model.PickItemUi

sealed interface PickItemEffect : DebounceEffect {
    data class CloseScreen(val item: PickItemUi? = null) : PickItemEffect
}
