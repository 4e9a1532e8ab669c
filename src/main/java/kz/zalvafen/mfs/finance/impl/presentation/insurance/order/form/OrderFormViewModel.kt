package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.form

/**
 * Key value repeats the constant name; keep both identical when renaming.
 */
private const val KEY_ORDER_ID = "KEY_ORDER_ID"

private const val KEY_IS_CONFIRMED = "KEY_IS_CONFIRMED"
