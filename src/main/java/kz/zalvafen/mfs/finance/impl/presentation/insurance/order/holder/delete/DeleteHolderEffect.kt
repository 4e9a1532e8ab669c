/*
 * Defines the effects that close the delete-holder screen, with or without returning a result.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.delete

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

public sealed interface DeleteHolderEffect : DebounceEffect {
    public data object CloseScreen : DeleteHolderEffect {
        override fun toString(): String = "CloseScreen"
    }

    /**
     * The result is typed Any, so whoever receives it must cast it.
     */
    public data class CloseScreenWithResult(val result: Any) : DeleteHolderEffect
}
