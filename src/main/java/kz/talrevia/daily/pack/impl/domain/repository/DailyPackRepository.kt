/*
 * Suspending daily pack operations: load its info, connect it (returns a success page) and
 * disconnect it (returns a String).
 */
package kz.talrevia.daily.pack.impl.domain.repository

import kz.talrevia.daily.pack.impl.domain.model.DailyPackInfo
import kz.talrevia.daily.pack.impl.domain.model.success.DailyPackSuccessPage

internal interface DailyPackRepository {
    suspend fun getDailyPackInfo(): DailyPackInfo
    suspend fun connectDailyPack(): DailyPackSuccessPage
    suspend fun disconnectDailyPack(): String
}
