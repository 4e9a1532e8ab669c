/*
 * Fetches a page of history for a request form and turns the outcome into a domain Response. The
 * form's date range, offset and limit go straight to the data source. The reply then passes
 * through a success lambda that uses the content mapper and an error lambda that uses the
 * exception handler.
 */
package kz.zalvafen.finance.data.repository

import kz.zalvafen.core.api.error.ApiExceptionHandler
import kz.zalvafen.core.api.extension.map
import kz.zalvafen.core.domain.Response
import kz.zalvafen.finance.data.mapper.main.history.HistoryContentResponseApiMapper
import kz.zalvafen.finance.data.network.HistoryDataSource
import kz.zalvafen.finance.domain.model.main.history.HistoryContent
import kz.zalvafen.finance.domain.model.main.history.HistoryRequestForm
import kz.zalvafen.finance.domain.repository.HistoryRepository

class DefaultHistoryRepository(
    private val dataSource: HistoryDataSource,
    private val historyContentResponseApiMapper: HistoryContentResponseApiMapper,
    private val apiExceptionHandler: ApiExceptionHandler
) : HistoryRepository {
    override suspend fun getHistory(form: HistoryRequestForm): Response<HistoryContent> = try {
        dataSource.getHistory(
            dateFrom = form.dateFrom,
            dateTo = form.dateTo,
            offset = form.offset,
            limit = form.limit
        ).map(
            { historyContentResponseApiMapper.map(it) },
            { apiExceptionHandler.handle(it) }
        )
    } catch (e: Exception) {
        // Any Exception thrown by the data source call, the mapper or the handler ends up here, so
        // callers get a Failure instead of a thrown error.
        Response.Failure(e)
    }
}
