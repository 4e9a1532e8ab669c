package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment

/**
 * Senders and receivers match on the string value, not the constant's name. Changing the value
 * breaks that pairing.
 */
private const val REGULAR_PAYMENT_NAVIGATION_KEY = "DEBT_ACCOUNT_PICK_ITEM_REQUEST_KEY"
