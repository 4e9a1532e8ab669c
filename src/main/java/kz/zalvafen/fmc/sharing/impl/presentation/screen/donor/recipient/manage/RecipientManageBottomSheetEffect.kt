/*
 * Defines the one-shot effects of the recipient management bottom sheet: dismissing the sheet, or
 * passing on an action given as a plain string.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.manage

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface RecipientManageBottomSheetEffect : DebounceEffect {

    data object DismissBottomSheet : RecipientManageBottomSheetEffect

    data class HandleAction(val action: String) : RecipientManageBottomSheetEffect
}
