/*
 * Supplies the ringtone feature's data, fetching ringtone pages through the shared page repository
 * and everything else through the remote data source, then turning each API model into a domain
 * model with its dedicated mapper. Pages are kept in memory per action for the life of this
 * instance, while lists, search, status and service calls go to the network on every call. Calls
 * tied to the current subscriber read the msisdn from the session repository each time, so a
 * change of user applies on the next call. Only plugging the service translates HTTP errors,
 * through the exception handler.
 */
package kz.zalvafen.ringtone.impl.data.repository

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.page.api.domain.model.Page
import kz.zalvafen.page.api.domain.repository.PageRepository
import kz.zalvafen.ringtone.impl.data.mapper.ArtistApiModelMapper
import kz.zalvafen.ringtone.impl.data.mapper.RingtoneStatusApiModelMapper
import kz.zalvafen.ringtone.impl.data.mapper.RingtonesApiModelMapper
import kz.zalvafen.ringtone.impl.data.mapper.SearchApiModelMapper
import kz.zalvafen.ringtone.impl.data.mapper.ServiceParamApiMapper
import kz.zalvafen.ringtone.impl.data.mapper.SetRingtoneDataApiModelMapper
import kz.zalvafen.ringtone.impl.data.model.RingtonePlugApiModelRequest
import kz.zalvafen.ringtone.impl.data.model.RingtoneSearchResultApiModelRequest
import kz.zalvafen.ringtone.impl.data.model.SearchApiModelRequest
import kz.zalvafen.ringtone.impl.data.source.remote.RingtoneNetworkDataSource
import kz.zalvafen.ringtone.impl.data.source.remote.ServiceResponseExceptionHandler
import kz.zalvafen.ringtone.impl.domain.model.Artist
import kz.zalvafen.ringtone.impl.domain.model.Ringtone
import kz.zalvafen.ringtone.impl.domain.model.RingtoneStatus
import kz.zalvafen.ringtone.impl.domain.model.SearchItem
import kz.zalvafen.ringtone.impl.domain.model.ServiceParam
import kz.zalvafen.ringtone.impl.domain.model.SetRingtoneData
import kz.zalvafen.ringtone.impl.domain.repository.RingtonesRepository
import retrofit2.HttpException

private const val TELE2_PAGE_URL = "/apigw/ringtone/v1/contents/pages/"
private const val TALREVIA_PAGE_URL = "/apigw/ringtone-talrevia/v1/contents/pages/"

internal class DefaultRingtonesRepository constructor(
    private val pageRepository: PageRepository,
    private val ringtoneNetworkDataSource: RingtoneNetworkDataSource,
    private val ringtonesApiModelMapper: RingtonesApiModelMapper,
    private val searchApiModelMapper: SearchApiModelMapper,
    private val artistApiModelMapper: ArtistApiModelMapper,
    private val ringtoneStatusApiModelMapper: RingtoneStatusApiModelMapper,
    private val serviceParamApiMapper: ServiceParamApiMapper,
    private val serviceResponseExceptionHandler: ServiceResponseExceptionHandler,
    private val setRingtoneDataApiModelMapper: SetRingtoneDataApiModelMapper,
    private val operatorType: OperatorType,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val userSessionRepository: UserSessionRepository,
) : RingtonesRepository {

    // Pages cached by action
    private val pageMap: ConcurrentHashMap<String, Page> = ConcurrentHashMap()

    /**
     * Only this method switches to ioDispatcher; the others call the data source in the caller's
     * context. With resetCache true the cached entry is dropped first, so the page is refetched
     * and the fresh result replaces it; otherwise a cached page comes back without any request.
     * The URL is the operator prefix, which ends in a slash, with action appended as is, so action
     * "main" yields that prefix followed directly by "main".
     */
    override suspend fun getRingtonesPage(action: String, resetCache: Boolean): Page {
        return withContext(ioDispatcher) {
            if (resetCache) {
                pageMap.remove(action)
            }
            // If getPage throws, also never runs, so nothing is stored and the next call for this
            // action tries the network again.
            pageMap[action] ?: pageRepository.getPage(getPageUrl() + action).also { page ->
                pageMap[action] = page
            }
        }
    }

    /**
     * The page number passes through unchanged, the page size falls back to the data source
     * default of 10, and the whole wrapped response goes to the mapper.
     */
    override suspend fun getRingtonesByGenres(genreId: String, page: Int): List<Ringtone> {
        return ringtonesApiModelMapper.map(
            ringtoneNetworkDataSource.getRingtonesByGenres(
                genreId = genreId,
                page = page
            )
        )
    }

    /**
     * Same flow as the genre lookup against the artist endpoint, again with the default page size
     * of 10.
     */
    override suspend fun getRingtonesByArtist(artistId: String, page: Int): List<Ringtone> {
        return ringtonesApiModelMapper.map(
            ringtoneNetworkDataSource.getRingtonesByArtist(
                artistId = artistId,
                page = page
            )
        )
    }

    /**
     * History is fetched per service string and mapped to search items; nothing is cached, so each
     * call reaches the network.
     */
    override suspend fun getSearchHistory(service: String): List<SearchItem> {
        return searchApiModelMapper.map(ringtoneNetworkDataSource.getSearchHistory(service))
    }

    /**
     * The request body takes its size of 10 from SearchApiModelRequest's default; the query is
     * sent as given, with no trimming or empty check here.
     */
    override suspend fun getSearchRingtones(query: String, page: Int): List<Ringtone> {
        return ringtonesApiModelMapper.map(
            ringtoneNetworkDataSource.getSearchRingtones(
                request = SearchApiModelRequest(
                    query = query,
                    page = page
                )
            )
        )
    }

    /**
     * Builds the same request body as ringtone search but maps the artist payload instead.
     */
    override suspend fun getSearchArtists(query: String, page: Int): List<Artist> {
        return artistApiModelMapper.map(
            ringtoneNetworkDataSource.getSearchArtists(
                request = SearchApiModelRequest(
                    query = query,
                    page = page
                )
            )
        )
    }

    /**
     * Records a search entry on the server; nothing is returned and any network error propagates
     * to the caller.
     */
    override suspend fun addSearchResult(query: String, service: String, type: String) {
        ringtoneNetworkDataSource.addSearchResult(
            params = RingtoneSearchResultApiModelRequest(
                query = query,
                service = service,
                type = type,
            )
        )
    }

    /**
     * The msisdn is read from the session at call time and, together with service, fills the path
     * segments of the status URL.
     */
    override suspend fun getRingtoneServiceStatus(service: String): RingtoneStatus {
        return ringtoneStatusApiModelMapper.map(
            ringtoneNetworkDataSource.getRingtoneServiceStatus(
                userSessionRepository.getMsisdnNumber(),
                service = service
            )
        )
    }

    /**
     * Only HttpException is translated: the handler returns either a ReplenishBalanceException,
     * when the error body's params.action is "replenish", or the same HttpException, and whichever
     * it returns is thrown here. Other failures, such as I/O errors, reach the caller unchanged.
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend fun plugRingtoneService(serviceId: String): ServiceParam {
        return try {
            serviceParamApiMapper.map(
                ringtoneNetworkDataSource.plugRingtoneService(
                    serviceId,
                    msisdn = userSessionRepository.getMsisdnNumber(),
                )
            )
        } catch (e: HttpException) {
            throw serviceResponseExceptionHandler.handle(e)
        }
    }

    /**
     * service and melodyId go into the request body in constructor order while the msisdn goes
     * into the URL path; the returned widgets are mapped into SetRingtoneData items.
     */
    override suspend fun setRingtone(service: String, melodyId: Long): List<SetRingtoneData> {
        return setRingtoneDataApiModelMapper.map(
            ringtoneNetworkDataSource.setRingtone(
                params = RingtonePlugApiModelRequest(
                    service,
                    melodyId,
                ),
                msisdn = userSessionRepository.getMsisdnNumber()
            )
        )
    }

    /**
     * service is passed positionally into the data source's nullable query parameter, and the
     * response is mapped like any ringtone list.
     */
    override suspend fun getCurrentRingtone(service: String): List<Ringtone> {
        return ringtonesApiModelMapper.map(
            ringtoneNetworkDataSource.getCurrentRingtone(
                userSessionRepository.getMsisdnNumber(),
                service
            )
        )
    }

    /**
     * The when is used as a value, so every operator type needs a branch and a new one fails to
     * compile until it gets a prefix. Each prefix ends in a slash, which getRingtonesPage depends
     * on when appending the action.
     */
    private fun getPageUrl(): String {
        return when (operatorType) {
            OperatorType.Talrevia -> "/apigw/ringtone-talrevia/v1/contents/pages/"
            OperatorType.Tele2 -> "/apigw/ringtone/v1/contents/pages/"
        }
    }
}
