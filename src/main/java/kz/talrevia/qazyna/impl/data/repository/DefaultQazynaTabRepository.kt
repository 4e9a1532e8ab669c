/*
 * Keeps the Qazyna tab's visibility in memory and delegates indicator state to
 * TabIndicatorSharedPreference. Visibility starts as true on each new instance and is not
 * persisted.
 */
package kz.talrevia.qazyna.impl.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kz.talrevia.qazyna.api.domain.repository.QazynaTabRepository
import kz.talrevia.qazyna.impl.data.source.local.pref.TabIndicatorSharedPreference

internal class DefaultQazynaTabRepository(
    private val tabIndicatorSharedPreference: TabIndicatorSharedPreference
) : QazynaTabRepository {

    private val isQazynaVisible: MutableStateFlow<Boolean> = MutableStateFlow(true)

    override fun observeTabVisibility(): Flow<Boolean> {
        return isQazynaVisible
    }

    override suspend fun setTabVisibility(isVisible: Boolean) {
        // A StateFlow drops equal values, so setting the same visibility twice does not notify
        // collectors again.
        isQazynaVisible.emit(isVisible)
    }

    override fun observeTabIndicatorVisible(): Flow<Boolean> {
        return tabIndicatorSharedPreference.observeVisible()
    }

    override fun markTabIndicatorVisible() {
        tabIndicatorSharedPreference.markVisible()
    }
}
