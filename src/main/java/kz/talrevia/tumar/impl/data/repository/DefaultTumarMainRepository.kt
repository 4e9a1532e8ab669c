/*
 * Wraps the network data source for the subscription feature, returning mapped details or the
 * server's message text. getDetails, activateSubscription and suspendSubscription each switch to
 * ioDispatcher, read the number from the session repository on every call, and rethrow any
 * Throwable as the result of apiErrorHandler.handle. switchCategory stays on the caller's
 * dispatcher and passes errors through unchanged.
 */
package kz.talrevia.tumar.impl.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.talrevia.core.api.ApiErrorHandler
import kz.talrevia.tumar.impl.data.mapper.main.TumarApiModelMapper
import kz.talrevia.tumar.impl.data.model.details.category.SwitchCategoryRequestApiModel
import kz.talrevia.tumar.impl.data.source.main.TumarMainNetworkDataSource
import kz.talrevia.tumar.impl.domain.model.TumarSecureDetails
import kz.talrevia.tumar.impl.domain.repository.TumarMainRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository

/**
 * Calls are scoped to the session's getMsisdnNumber(). All calls except switchCategory run on
 * ioDispatcher.
 */
internal class DefaultTumarMainRepository(
    private val dataSource: TumarMainNetworkDataSource,
    private val tumarApiModelMapper: TumarApiModelMapper,
    private val apiErrorHandler: ApiErrorHandler,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val userSessionRepository: UserSessionRepository,
) : TumarMainRepository {

    override suspend fun getDetails(): TumarSecureDetails = try {
        withContext(ioDispatcher) {
            // with brings getMsisdnNumber into scope, so the number is fetched on each call rather
            // than stored.
            with(userSessionRepository) {
                dataSource.getDetails(getMsisdnNumber())
                    .let(tumarApiModelMapper::map)
            }
        }
    } catch (e: Throwable) {
        throw apiErrorHandler.handle(e)
    }

    override suspend fun activateSubscription(): String = try {
        withContext(ioDispatcher) {
            with(userSessionRepository) {
                // A null data or message becomes an empty string, so callers cannot tell a missing
                // message from a blank one.
                dataSource.activateSubscription(getMsisdnNumber()).data?.message ?: ""
            }
        }
    } catch (e: Throwable) {
        throw apiErrorHandler.handle(e)
    }

    override suspend fun suspendSubscription(): String = try {
        withContext(ioDispatcher) {
            with(userSessionRepository) {
                // Unlike activateSubscription, a null number is replaced with an empty string
                // before the request.
                dataSource.suspendSubscription(getMsisdnNumber() ?: "").data?.message ?: ""
            }
        }
    } catch (e: Throwable) {
        throw apiErrorHandler.handle(e)
    }

    /**
     * Sends all ids with one enabled flag in a single request, which carries no session number.
     */
    override suspend fun switchCategory(categoryIds: List<Int>, enabled: Boolean): String =
        dataSource.switchCategory(SwitchCategoryRequestApiModel(categoryIds, enabled)).data?.message ?: ""

}
