/*
 * Holds the action and phone number from a recipient-management result.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.manage.model

data class RecipientManageResultBottomSheetDvo(
    val action: String,
    val phone: String
)
