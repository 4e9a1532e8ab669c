package kz.zalvafen.mfs.finance.impl.presentation.screen.balance

private const val OFFERS_OFFSET = 0
private const val OFFERS_LIMIT = 10
/**
 * Each option's width includes its margin, and the padding below leaves that margin out.
 */
private const val OPTION_WIDTH_WITH_MARGIN = 84
private const val HORIZONTAL_PADDING_WITHOUT_OPTION_MARGIN = 26
