package kz.zalvafen.mfs.finance.impl.presentation.result

/**
 * This is in milliseconds, so 2000L is two seconds.
 */
private const val CSI_DELAY_TIME = 2000L
