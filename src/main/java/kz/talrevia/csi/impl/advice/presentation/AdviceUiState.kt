/*
 * Text typed into the advice field and whether sending is allowed.
 */
package kz.talrevia.csi.impl.advice.presentation

import kz.zalvafen.core.domain.util.ext.empty

data class AdviceUiState(
    val value: String = String.empty,
    val isEnabled: Boolean = false,
)
