package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment

/**
 * Public because the factory compares each extra action's code to this value to decide bold text.
 */
const val FAVOURITES_CODE = "favourites"
