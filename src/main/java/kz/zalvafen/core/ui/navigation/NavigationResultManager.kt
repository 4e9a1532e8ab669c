/*
 * Declares observing and sending results by string key; both methods default to the same key.
 */
package kz.zalvafen.core.ui.navigation

import kotlinx.coroutines.flow.Flow

interface NavigationResultManager {

    fun observeResult(key: String = "navigation_request_result_key"): Flow<Any>

    fun sendResult(result: Any?, key: String = "navigation_request_result_key")
}
