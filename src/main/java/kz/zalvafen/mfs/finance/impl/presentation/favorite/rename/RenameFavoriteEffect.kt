/*
 * Declares the rename screen's only effect, which closes the screen with a result typed as Any.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.rename

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface RenameFavoriteEffect : DebounceEffect {

    data class CloseScreenWithResult(
        val result: Any,
    ) : RenameFavoriteEffect
}
