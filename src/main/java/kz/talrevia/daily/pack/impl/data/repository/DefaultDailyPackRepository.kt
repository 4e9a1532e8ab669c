/*
 * Fetches daily pack details and connects, disconnects or reconnects the pack through the network
 * data source, mapping each response to a domain value for both repository interfaces. The three
 * commands catch any failure and throw whatever the error handler returns instead.
 */
package kz.talrevia.daily.pack.impl.data.repository

import kz.talrevia.core.api.ApiErrorHandler
import kz.talrevia.daily.pack.api.domain.repository.ExternalDailyPackRepository
import kz.talrevia.daily.pack.impl.data.mapper.DailyPackInfoApiModelMapper
import kz.talrevia.daily.pack.impl.data.mapper.success.DailyPackSuccessApiModelMapper
import kz.talrevia.daily.pack.impl.data.model.MessageApiModel
import kz.talrevia.daily.pack.impl.data.model.success.DailyPackSuccessPageApiModel
import kz.talrevia.daily.pack.impl.data.source.remote.DailyPackNetworkDataSource
import kz.talrevia.daily.pack.impl.domain.model.DailyPackInfo
import kz.talrevia.daily.pack.impl.domain.model.success.DailyPackSuccessPage
import kz.talrevia.daily.pack.impl.domain.repository.DailyPackRepository

class DefaultDailyPackRepository(
    private val dailyPackNetworkDataSource: DailyPackNetworkDataSource,
    private val dailyPackInfoApiModelMapper: DailyPackInfoApiModelMapper,
    private val dailyPackApiErrorHandler: ApiErrorHandler,
    private val dailyPackSuccessApiModelMapper: DailyPackSuccessApiModelMapper
) : DailyPackRepository, ExternalDailyPackRepository {

    /**
     * Errors from the fetch or the mapper pass through unchanged, since only the three commands
     * below go through the error handler.
     */
    override suspend fun getDailyPackInfo(): DailyPackInfo {
        return dailyPackInfoApiModelMapper.map(dailyPackNetworkDataSource.getDailyPackInfo())
    }

    override suspend fun disconnectDailyPack(): String {
        return try {
            // The payload is cast to MessageApiModel. A null payload or message gives an empty
            // string, and a payload of another type fails the cast and reaches the handler.
            val dailyPackDataApiModel = dailyPackNetworkDataSource.disconnectDailyPack()
            (dailyPackDataApiModel.data as MessageApiModel?)?.message ?: ""
        } catch (e: Throwable) {
            // Callers get the handler's result rather than the raw error.
            throw dailyPackApiErrorHandler.handle(e)
        }
    }

    override suspend fun connectDailyPack(): DailyPackSuccessPage {
        return try {
            // A null payload reaches the mapper as null, so the mapper decides what an absent
            // success page becomes.
            dailyPackSuccessApiModelMapper.map(dailyPackNetworkDataSource.connectDailyPack().data as DailyPackSuccessPageApiModel?)
        } catch (e: Throwable) {
            throw dailyPackApiErrorHandler.handle(e)
        }
    }

    override suspend fun reconnectDailyPack(): String {
        return try {
            // Extracts the message the same way as disconnect, with the same empty-string
            // fallback.
            val dailyPackDataApiModel = dailyPackNetworkDataSource.reconnectDailyPack()
            (dailyPackDataApiModel.data as MessageApiModel?)?.message ?: ""
        } catch (e: Throwable) {
            throw dailyPackApiErrorHandler.handle(e)
        }
    }
}
