/*
 * Immutable text for the warning screen. Every field defaults to String.empty, so WarningUiState()
 * needs no arguments.
 */
package kz.zalvafen.mfs.finance.impl.presentation.warning

import kz.zalvafen.core.domain.util.ext.empty

internal data class WarningUiState(
    val title: String = String.empty,
    val text: String = String.empty,
    val btnText: String = String.empty,
)
