package kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details

@Suppress("StringLiteralDuplication")
private const val ACCEPT_BUTTON_ACTION = "accept_button"
private const val REJECT_BUTTON_ACTION = "reject_button"
/**
 * Kept distinct from REJECT_BUTTON_ACTION so the two action strings never match each other.
 */
private const val REJECT_CONFIRM_BUTTON_ACTION = "reject"
private const val LEAVE_CONFIRM_BUTTON_ACTION = "leave"
private const val DELETE_BUTTON_ACTION = "delete_donor"
private const val SNACKBAR_SHOW_TIME = 3000L
