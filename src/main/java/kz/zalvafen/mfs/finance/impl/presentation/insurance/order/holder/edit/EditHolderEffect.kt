/*
 * One-shot effects that close the screen, either with no result or with a result.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.edit

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface EditHolderEffect : DebounceEffect {

    data object CloseScreen : EditHolderEffect

    /**
     * Result is typed Any, so whoever receives it must cast it.
     */
    data class CloseScreenWithResult(val result: Any) : EditHolderEffect

}
