/*
 * App-wide constants: a log tag, relative web paths, an attached-account limit and one business
 * error code.
 */
package kz.talrevia.core.common

const val TALREVIA_TIMBER_TAG = "TALREVIA_TIMBER_TAG"

const val NEWS_URL = "new/news"
const val SALONS_ON_MAP_URL = "new/webview/salons"
const val COVERAGE_MAP_URL = "new/map"

const val MAX_ATTACHED_ACCOUNT_SIZE = 10

const val CHILD_ACCOUNT_RESTRICTION_BUSINESS_ERROR_CODE = "MA101"
