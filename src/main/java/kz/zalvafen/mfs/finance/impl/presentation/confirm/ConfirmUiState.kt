/*
 * Holds the four texts the confirmation screen shows; subTitle is null when absent.
 */
package kz.zalvafen.mfs.finance.impl.presentation.confirm

import androidx.compose.runtime.Immutable

import kz.zalvafen.core.domain.util.ext.empty

@Immutable
data class ConfirmUiState(
    val title: String = String.empty,
    val subTitle: String? = null,
    val actionBtnText: String = String.empty,
    val dismissBtnText: String = String.empty
)
