package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment

/**
 * File-private, so no other file can refer to this action code.
 */
private const val SHOW_BOTTOM_SHEET_ACTION = "showBottomSheet"
