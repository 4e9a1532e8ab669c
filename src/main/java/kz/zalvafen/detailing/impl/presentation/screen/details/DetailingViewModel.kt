package kz.zalvafen.detailing.impl.presentation.screen.details

const val PAGE_CODE = "detailing"

const val CATEGORY_TYPE_ALL = "all"

private const val WEEK_DAYS_RANGE = 7L

const val LAST_TOOLTIP_STEP = 4

private const val MAIN_USER_ACCESS_ERROR_CODE = "MA101"
