/*
 * Holds private constants for the operations view model: feature toggle keys, paging limits and
 * offsets, layout sizes in whole units, and a delay.
 */
@file:JvmName("OperationViewModelKt")

package kz.zalvafen.mfs.finance.impl.presentation.main.operations

private const val BANNERS_FEATURE_TOGGLE_KEY: String = "mfs_finance_banners_widget_enabled"

private const val FAVORITES_FEATURE_TOGGLE_KEY: String = "toggle_mfs_favorites_enabled"

private const val OPTION_WIDTH_WITH_MARGIN: Int = 84

/**
 * With offset 0 and limit 10, a request covers the first ten items, from index 0 to 9.
 */
private const val FAVORITES_LIMIT: Int = 10

private const val FAVORITES_OFFSET: Int = 0

private const val OFFERS_LIMIT: Int = 10

private const val OFFERS_OFFSET: Int = 0

private const val HORIZONTAL_PADDING_WITHOUT_OPTION_MARGIN: Int = 26

private const val DELAY_100L: Long = 100L
