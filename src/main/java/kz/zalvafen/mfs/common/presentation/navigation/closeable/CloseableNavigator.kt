/*
 * Declares closing the current screen, optionally passing back a result under a key.
 */
package kz.zalvafen.mfs.common.presentation.navigation.closeable

interface CloseableNavigator {
    fun closeScreen()
    fun closeScreenWithResult(result: Any, key: String = "navigation_request_result_key")
}
