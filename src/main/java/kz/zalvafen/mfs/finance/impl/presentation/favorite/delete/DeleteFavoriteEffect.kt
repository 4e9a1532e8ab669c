/*
 * One-time effects that close the delete-favorite screen, with or without a result.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.delete

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface DeleteFavoriteEffect : DebounceEffect {
    data object CloseScreen : DeleteFavoriteEffect
    /**
     * The result is typed Any, so the receiver must cast it.
     */
    data class CloseScreenWithResult(val result: Any) : DeleteFavoriteEffect
}
