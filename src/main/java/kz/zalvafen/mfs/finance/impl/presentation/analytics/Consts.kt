/*
 * Holds the analytics parameter keys (the PARAM_ names) and the fixed values sent with them,
 * shared across the finance analytics classes. Keys are mostly snake_case, and the values differ
 * in case.
 */
package kz.zalvafen.mfs.finance.impl.presentation.analytics

const val PARAM_FILLED_DATA = "filled_data"

const val PARAM_TAB = "tab"

const val PARAM_SOURCE = "source"

const val PARAM_METHOD = "method"

const val PARAM_RESULT = "result"

const val PARAM_IMAGE_FORMAT = "image_format"

const val PARAM_INDEX = "index"

const val PARAM_STATUS = "status"

const val PARAM_ERROR = "error"

/**
 * This key is camelCase, unlike the snake_case keys around it.
 */
const val PARAM_SERVICE_CODE = "serviceCode"

const val PARAM_CODE = "code"

const val PARAM_DAYS = "days"

const val PARAM_AMOUNT = "amount"

const val PARAM_ID = "id"

const val NO = "no"

const val YES = "yes"

const val ERROR = "error"

/**
 * OK and REJECT are capitalized, unlike the other values, and AutoRefillAnalytics sends them under
 * PARAM_RESULT.
 */
const val OK = "Ok"

const val REJECT = "Reject"

const val SUCCESS = "success"

const val PROGRESS = "progress"

const val SIM2CARD = "Sim2Card"
