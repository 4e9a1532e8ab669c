/*
 * Reads and sets a per-session flag for the first TV display.
 */
package kz.zalvafen.fmc.tv.api.domain.repository

interface ExternalFwaTvRepository {
    suspend fun isFirstTvDisplayOnSession(): Boolean

    suspend fun setNotFirstTvCheck()
}
