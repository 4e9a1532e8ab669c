/*
 * One-off commands for the rename screen: close it, or show a snackbar with resource-based text
 * and a given type.
 */
package kz.talrevia.account.management.impl.presentation.screen.rename

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

sealed interface RenameManagedAccountEffect : DebounceEffect {
    object CloseScreen : RenameManagedAccountEffect
    class ShowSnackbar(val message: ResourceText, val snackbarType: SnackbarType) : RenameManagedAccountEffect
}
