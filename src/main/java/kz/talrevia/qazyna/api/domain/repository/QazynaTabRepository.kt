/*
 * Contract for observing and setting Qazyna tab visibility and its indicator flag as flows.
 */
package kz.talrevia.qazyna.api.domain.repository

import kotlinx.coroutines.flow.Flow

interface QazynaTabRepository {
    fun observeTabVisibility(): Flow<Boolean>
    suspend fun setTabVisibility(isVisible: Boolean)

    fun observeTabIndicatorVisible(): Flow<Boolean>
    fun markTabIndicatorVisible()
}
