/*
 * Defines the one-off effects the recipient name screen can emit: going back, going back with a
 * string, or showing a snackbar.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.edit.name

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

/**
 * Sealed, so a when over it can cover all three variants without an else branch.
 */
internal sealed interface RecipientNameEffect : DebounceEffect {
    data object OpenPreviousScreen : RecipientNameEffect
    /**
     * Carries a plain string along with the back navigation.
     */
    data class OpenPreviousScreenWithSuccessMessage(val value: String) : RecipientNameEffect
    /**
     * Pairs a resource-backed message with the snackbar style to show it in.
     */
    data class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : RecipientNameEffect
}
