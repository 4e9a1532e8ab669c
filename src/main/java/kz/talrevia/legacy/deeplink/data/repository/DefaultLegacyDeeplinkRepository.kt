/*
 * Implements the repository by passing each get, set and clear call straight to the local data
 * source, with no caching, checks or changes to values. Reads and writes therefore go directly to
 * SharedPreferences, and clearing one key leaves the other two intact.
 */
package kz.talrevia.legacy.deeplink.data.repository

import kz.talrevia.legacy.deeplink.data.local.LegacyDeeplinkLocalDataSource
import kz.talrevia.legacy.deeplink.domain.repository.LegacyDeeplinkRepository

@Deprecated("Use DeeplinkNavigator instead")
class DefaultLegacyDeeplinkRepository(
    private val legacyDeeplinkLocalDataSource: LegacyDeeplinkLocalDataSource
) : LegacyDeeplinkRepository {
    override fun getDeeplinkValue(): String = legacyDeeplinkLocalDataSource.getDeeplinkValue()

    /**
     * The data source applies the write in memory at once, so a following getDeeplinkValue returns
     * the new link before the disk write finishes.
     */
    override fun setDeeplinkValue(link: String) = legacyDeeplinkLocalDataSource.setDeeplinkValue(link)

    override fun getDeeplinkSub1(): String = legacyDeeplinkLocalDataSource.getDeeplinkSub1()

    override fun setDeeplinkSub1(link: String) = legacyDeeplinkLocalDataSource.setDeeplinkSub1(link)

    override fun getDeeplinkSub2(): String = legacyDeeplinkLocalDataSource.getDeeplinkSub2()

    override fun setDeeplinkSub2(link: String) = legacyDeeplinkLocalDataSource.setDeeplinkSub2(link)

    override fun clearDeeplinkValue() = legacyDeeplinkLocalDataSource.clearDeeplinkValue()

    override fun clearDeeplinkSub1() = legacyDeeplinkLocalDataSource.clearDeeplinkSub1()

    override fun clearDeeplinkSub2() = legacyDeeplinkLocalDataSource.clearDeeplinkSub2()
}
