/*
 * Functional interface for a composable that draws the option list and reports each picked option
 * through onOptionClick.
 */
package kz.zalvafen.more.options.api.presentation.feature.screen

import androidx.compose.runtime.Composable

import kz.zalvafen.more.options.api.domain.MoreOption

fun interface MoreOptionsListProvider {

    @Composable
    operator fun invoke(
        enabled: Boolean,
        onOptionClick: (MoreOption) -> Unit,
    )
}
