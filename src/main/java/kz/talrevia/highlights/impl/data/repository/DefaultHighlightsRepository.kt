/*
 * Serves highlights data through the Retrofit network source. The highlight payload is mapped into
 * the domain model, and failures from claiming the gift are translated by the injected error
 * handler. Sharing resources are read as raw bytes on the supplied IO context.
 */
package kz.talrevia.highlights.impl.data.repository

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import kz.talrevia.core.api.ApiErrorHandler
import kz.talrevia.highlights.impl.data.mapper.HighlightsApiModelMapper
import kz.talrevia.highlights.impl.data.source.remote.HighlightsNetworkDataSource
import kz.talrevia.highlights.impl.domain.model.Highlights
import kz.talrevia.highlights.impl.domain.repository.HighlightsRepository

internal class DefaultHighlightsRepository(
    private val highlightsNetworkDataSource: HighlightsNetworkDataSource,
    private val highlightsApiModelMapper: HighlightsApiModelMapper,
    private val coroutineContextIO: CoroutineContext,
    private val highlightsApiErrorHandler: ApiErrorHandler,
) : HighlightsRepository {

    /**
     * This runs on the caller's context and only maps the result, so network errors here propagate
     * unchanged instead of passing through the error handler.
     */
    override suspend fun getHighlights(): Highlights =
        highlightsApiModelMapper.map(highlightsNetworkDataSource.getHighlights())

    override suspend fun takeGift() {
        try {
            highlightsNetworkDataSource.takeGift()
        } catch (throwable: Throwable) {
            // Every caught Throwable is rethrown as whatever exception the handler returns, so
            // callers only ever see handler output.
            throw highlightsApiErrorHandler.handle(throwable)
        }
    }

    /**
     * Reading the body with bytes() is blocking I/O, so both the request and the read run inside
     * coroutineContextIO, which the module sets to Dispatchers.IO.
     */
    override suspend fun getSharingResource(code: String): ByteArray = withContext(coroutineContextIO) {
        highlightsNetworkDataSource.getSharingResource(code = code).bytes()
    }
}
