/*
 * Keeps an in-memory list of contacts and a lazily loaded stop list of numbers, with the stop list
 * fetched from and changed through the network data source. Every network call sends the
 * operator-dependent path segment together with the session's msisdn number. Add and remove
 * results pass through the snackbar mapper, and the local stop-list cache is touched only after
 * that mapped call returns.
 */
package kz.zalvafen.calllogs.impl.data.repository

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.calllogs.impl.data.mapper.SnackbarApiModelMapper
import kz.zalvafen.calllogs.impl.data.model.AddToStopListApiModel
import kz.zalvafen.calllogs.impl.data.source.remote.CallLogsNetworkDataSource
import kz.zalvafen.calllogs.impl.domain.model.Contact
import kz.zalvafen.calllogs.impl.domain.repository.ContactsRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.type.OperatorType

public class DefaultContactsRepository(
    private val contactsCache: CopyOnWriteArrayList<Contact> = CopyOnWriteArrayList(),
    private val callLogsNetworkDataSource: CallLogsNetworkDataSource,
    private val operatorType: OperatorType,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val snackbarApiModelMapper: SnackbarApiModelMapper,
    private val stopListNumbersCache: CopyOnWriteArrayList<String> = CopyOnWriteArrayList(),
    private val userSessionRepository: UserSessionRepository,
) : ContactsRepository {

    // Backend path segment depends on the operator
    private val urlOperatorPath: String get() = when(operatorType) {
        OperatorType.Talrevia -> "call-record-talrevia"
        OperatorType.Tele2 -> "call-record"
    }

    override suspend fun saveContacts(contacts: List<Contact>) {
        withContext(ioDispatcher) {
            // Clearing and refilling are two separate steps, so a reader running between them can
            // see an empty list.
            contactsCache.clear()
            contactsCache.addAll(contacts)
        }
    }

    override fun getContacts(): List<Contact> {
        // Returns the live cache itself, so later saveContacts calls change what earlier callers
        // hold.
        return contactsCache
    }

    override suspend fun getStopListNumbers(resetCache: Boolean): List<String> {
        if (resetCache) {
            stopListNumbersCache.clear()
        }
        // An empty cache counts as not loaded, so a stop list that really is empty is requested
        // again on every call.
        if (stopListNumbersCache.isNotEmpty()) return stopListNumbersCache
        val response = callLogsNetworkDataSource.getStopList(
            urlOperatorPath, userSessionRepository.getMsisdnNumber()
        )
        // A null response yields an empty list and null entries are dropped, e.g. msisdns [a,
        // null] gives [a].
        val numbers = response?.data?.msisdns?.mapNotNull { msisdn -> msisdn?.msisdn } ?: emptyList()
        stopListNumbersCache.clear()
        stopListNumbersCache.addAll(numbers)
        return numbers
    }

    override suspend fun addToStopList(number: String): String {
        val response = snackbarApiModelMapper.map(
            callLogsNetworkDataSource.addToStopList(
                urlOperatorPath, userSessionRepository.getMsisdnNumber(), AddToStopListApiModel(number)
            )
        )
        // The cache changes only if it is already loaded and the request and mapping return
        // without throwing; repeats are not checked.
        if (stopListNumbersCache.isNotEmpty()) stopListNumbersCache.add(number)
        return response
    }

    override suspend fun removeFromStopList(number: String): String {
        val response = snackbarApiModelMapper.map(
            callLogsNetworkDataSource.removeFromStopList(
                urlOperatorPath, userSessionRepository.getMsisdnNumber(), number
            )
        )
        // Runs even when the cache was never loaded; remove drops only the first match, so a
        // number added twice keeps one copy.
        stopListNumbersCache.remove(number)
        return response
    }
}
