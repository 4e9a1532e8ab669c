/*
 * Holds everything the contact phone screen renders and derives the screen's mode from the codes
 * of its loaded buttons.
 */
package kz.zalvafen.fmc.contact.phone.impl.presentation.screen.main

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.fmc.contact.phone.impl.presentation.model.ContactPhoneBottomSheetDvo
import kz.zalvafen.fmc.contact.phone.impl.presentation.model.ContactPhoneDetailsButtonDvo

data class ContactPhoneUiState(
    val title: String = String.empty,
    val description: String = String.empty,
    val contactPhone: String = String.empty,
    val buttons: ImmutableList<ContactPhoneDetailsButtonDvo> = immutableListOf(),
    val lceState: LCEState = LCEState.Loading,
    val loadingButton: Boolean = false,
    val isAttemptSettingFocus: Boolean = true
) {
    /**
     * The derived values are computed in the constructor, so each copy recomputes them from its
     * own buttons. For example, buttons holding only ADDPHONE give isAddingPhone and
     * isPhoneFieldEnabled true and deleteBottomSheet null.
     */
    val isAddingPhone: Boolean = buttons.any { it.code == "ADDPHONE" }
    val isSavingPhone: Boolean = buttons.any { it.code == "SAVEPHONE" }
    val isPhoneFieldEnabled: Boolean = isAddingPhone || isSavingPhone
    val deleteBottomSheets = buttons
        .find { it.code == "DELETEPHONE" }
        ?.bottomSheets
    /**
     * Null when there is no DELETEPHONE button or that button has no DELETE_CONFIRMATION sheet;
     * the view model then opens nothing when delete is clicked.
     */
    val deleteBottomSheet: ContactPhoneBottomSheetDvo? =
        deleteBottomSheets?.find { it.code == "DELETE_CONFIRMATION" }
    val isTopVerticalArrangement = buttons.any { it.code == "ADDPHONE" || it.code == "SAVEPHONE" }
}
