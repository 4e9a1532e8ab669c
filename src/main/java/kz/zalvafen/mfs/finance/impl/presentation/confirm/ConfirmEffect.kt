/*
 * The one-off effect that closes the confirm page with its result.
 */
package kz.zalvafen.mfs.finance.impl.presentation.confirm

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface ConfirmEffect : DebounceEffect {
    data class ClosePage(val confirmResult: ConfirmResult) : ConfirmEffect
}
