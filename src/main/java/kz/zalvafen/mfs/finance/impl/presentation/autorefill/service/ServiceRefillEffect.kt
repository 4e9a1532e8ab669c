/*
 * Sealed UI effects, all DebounceEffect subtypes; the only one shows a snackbar with given text
 * and type.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.service

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

sealed interface ServiceRefillEffect : DebounceEffect {
	class ShowSnackbar(val message: String, val snackbarType: SnackbarType) : ServiceRefillEffect
}
