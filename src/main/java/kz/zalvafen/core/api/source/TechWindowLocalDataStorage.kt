package kz.zalvafen.core.api.source

import kz.zalvafen.core.api.network.model.CacheRulesResponse

/**
 * Keeps the last tech window (maintenance) data received, with the time it was saved and how long
 * it stays valid.
 */
interface TechWindowLocalDataStorage {

    fun saveTechWindowData(techWindow: CacheRulesResponse.TechWindow?)

    fun getTechWindowData(): CacheRulesResponse.TechWindow?

    fun getLastSavedTime(): Long?

    fun saveLastSavedTime(time: Long)

    fun getTtl(): Long?

    fun saveTtl(ttl: Long?)
}
