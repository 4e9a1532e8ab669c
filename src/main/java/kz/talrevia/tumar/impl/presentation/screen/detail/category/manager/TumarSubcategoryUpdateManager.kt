/*
 * Contract for publishing subcategory enabled changes by id and observing them as (id, enabled)
 * pairs.
 */
package kz.talrevia.tumar.impl.presentation.screen.detail.category.manager

import kotlinx.coroutines.flow.Flow

interface TumarSubcategoryUpdateManager {
    suspend fun emitSubcategoryUpdate(subcategoryId: Int, enabled: Boolean)

    fun observeUpdates(): Flow<Pair<Int, Boolean>>
}
