/*
 * Fetches content, a roaming check and Qino data from QazynaNetworkDataSource and maps the API
 * models to domain models. Every throwable passes through RoamingErrorHandler, and whatever its
 * handle() returns is rethrown. Qino is cached in a MutableStateFlow, so repeated calls reuse it
 * unless forced.
 */
package kz.talrevia.qazyna.impl.data.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kz.talrevia.qazyna.impl.data.handler.RoamingErrorHandler
import kz.talrevia.qazyna.impl.data.mapper.QazynaContentApiModelMapper
import kz.talrevia.qazyna.impl.data.mapper.QinoApiModelMapper
import kz.talrevia.qazyna.impl.data.source.remote.network.QazynaNetworkDataSource
import kz.talrevia.qazyna.impl.domain.model.QazynaContent
import kz.talrevia.qazyna.impl.domain.model.Qino
import kz.talrevia.qazyna.impl.domain.repository.QazynaRepository
import kz.zalvafen.core.api.extension.getBodyNullOrThrow

internal class DefaultQazynaRepository(
    private val qazynaNetworkDataSource: QazynaNetworkDataSource,
    private val qazynaContentApiModelMapper: QazynaContentApiModelMapper,
    private val roamingErrorHandler: RoamingErrorHandler,
    private val qinoApiModelMapper: QinoApiModelMapper
) : QazynaRepository {

    /**
     * Null until the first successful getQino, and reset by no code here.
     */
    private val cachedQino: MutableStateFlow<Qino?> = MutableStateFlow(null)

    override suspend fun getContent(): QazynaContent {
        val content = try {
            qazynaNetworkDataSource.getContent()
        } catch (e: Throwable) {
            throw with(roamingErrorHandler) { e.handle() }
        }
        return content.run(qazynaContentApiModelMapper::map)
    }

    override suspend fun checkRoaming() {
        try {
            // The body is discarded; only whether the call or getBodyNullOrThrow throws matters.
            qazynaNetworkDataSource.check().getBodyNullOrThrow()
        } catch (e: Throwable) {
            throw with(roamingErrorHandler) { e.handle() }
        }
    }

    override suspend fun getQino(force: Boolean): Qino {
        // updateAndGet can rerun this lambda under contention, so concurrent callers may each hit
        // the network. A fetch that throws leaves the cached value unchanged.
        return cachedQino.updateAndGet {
            // Example: on the first call with force false, the cache is null, so the network is
            // hit; a later call with force false returns the cached Qino.
            if (force || it == null) {
                try {
                    qinoApiModelMapper.map(qazynaNetworkDataSource.getQino())
                } catch (e: Throwable) {
                    throw with(roamingErrorHandler) { e.handle() }
                }
            } else {
                it
            }
        }!!
    }
}
