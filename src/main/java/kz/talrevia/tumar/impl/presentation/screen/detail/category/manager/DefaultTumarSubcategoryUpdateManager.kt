/*
 * Relays subcategory toggle events, as (id, enabled) pairs, from whoever emits them to whoever
 * collects them, through one shared flow.
 */
package kz.talrevia.tumar.impl.presentation.screen.detail.category.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class DefaultTumarSubcategoryUpdateManager : TumarSubcategoryUpdateManager {
    /**
     * With no replay and no buffer, emit suspends until every current subscriber has taken the
     * value. A pair emitted while nobody is subscribed is dropped.
     */
    private val _subcategoryUpdateFlow = MutableSharedFlow<Pair<Int, Boolean>>()
    val subcategoryUpdateFlow: SharedFlow<Pair<Int, Boolean>> = _subcategoryUpdateFlow.asSharedFlow()

    override suspend fun emitSubcategoryUpdate(subcategoryId: Int, enabled: Boolean) {
        _subcategoryUpdateFlow.emit(Pair(subcategoryId, enabled))
    }

    override fun observeUpdates(): Flow<Pair<Int, Boolean>> = subcategoryUpdateFlow
}
