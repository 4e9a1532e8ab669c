/*
 * One-off effects for the tariff edit screen: open the delete confirmation, show a snackbar with a
 * message and style, or go back.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.tariff

import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

sealed interface RefillByTariffEditEffect {
    data object OpenDeleteRefillConfirmationDialog : RefillByTariffEditEffect
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : RefillByTariffEditEffect
    data object Back : RefillByTariffEditEffect
}
