package kz.zalvafen.mfs.finance.impl.presentation.main

/**
 * Sender and receiver of this result must use this exact string.
 */
const val MFS_MAIN_PAGE_RESULT_KEY = "MFS_MAIN_PAGE_RESULT_KEY"
