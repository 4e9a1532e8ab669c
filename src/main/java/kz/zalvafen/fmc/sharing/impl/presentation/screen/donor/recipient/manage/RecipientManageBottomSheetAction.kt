/*
 * Lists the user actions the recipient management bottom sheet can raise.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.manage

/**
 * Because the interface is sealed, an exhaustive when over it must cover all five objects: back,
 * edit name, remove, cancel invitation and family protection.
 */
internal sealed interface RecipientManageBottomSheetAction {
    data object OnBackClick : RecipientManageBottomSheetAction

    data object OnEditNameClick : RecipientManageBottomSheetAction

    data object OnRemoveClick : RecipientManageBottomSheetAction

    data object OnCancelInvitationClick : RecipientManageBottomSheetAction

    data object OnFamilyProtectionClick : RecipientManageBottomSheetAction
}
