/*
 * Holds the title being edited and its character cap, and flags an error once the title reaches
 * the cap (for example, 150 of 150).
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.rename

import kz.zalvafen.core.domain.util.ext.empty

private const val INPUT_MAX_CHARS = 150

data class RenameFavoriteUiState(
    val title: String = String.empty,
    val maxChars: Int = INPUT_MAX_CHARS,
) {
    val isErrorVisible: Boolean
        get() = title.length >= maxChars
}
