package kz.zalvafen.mfs.finance.impl.presentation.favorite.list

/**
 * The value equals the name. Senders and readers of this result must use the same string.
 */
const val RESULT_KEY_FAVORITE_OPERATION: String = "RESULT_KEY_FAVORITE_OPERATION"
