/*
 * Exposes one suspending call that reconnects the daily pack and returns a String.
 */
package kz.talrevia.daily.pack.api.domain.repository

interface ExternalDailyPackRepository {
    suspend fun reconnectDailyPack(): String
}
