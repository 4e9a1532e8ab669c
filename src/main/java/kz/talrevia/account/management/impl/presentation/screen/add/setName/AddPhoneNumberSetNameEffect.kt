/*
 * Effects for the set-name screen: closing it, or showing a snackbar with a message and a type,
 * all as DebounceEffect subtypes.
 */
package kz.talrevia.account.management.impl.presentation.screen.add.setName

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

internal sealed interface AddPhoneNumberSetNameEffect : DebounceEffect {
    object CloseScreen : AddPhoneNumberSetNameEffect
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : AddPhoneNumberSetNameEffect
}
