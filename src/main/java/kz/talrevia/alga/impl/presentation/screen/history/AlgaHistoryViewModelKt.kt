/*
 * These are the shared history-paging constants: the starting counter value and the page size.
 */
package kz.talrevia.alga.impl.presentation.screen.history

internal const val ZERO_VALUE = 0

internal const val PAGE_ITEM_LIMIT = 15
