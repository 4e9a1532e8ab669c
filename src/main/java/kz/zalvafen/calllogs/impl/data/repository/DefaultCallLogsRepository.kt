/*
 * Loads paged call records for the current user's number from the network, maps them to domain
 * records and caches each one by id in a concurrent map. The request path depends on the operator
 * type. getRecordsResult fills the cache, and areRecordsCacheEmpty and getRecord only read it, so
 * getRecord finds only records that an earlier fetch loaded. deleteRecord calls the network and
 * returns the mapped snackbar response.
 */
package kz.zalvafen.calllogs.impl.data.repository

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kz.zalvafen.calllogs.impl.data.mapper.EmptyStateApiModelMapper
import kz.zalvafen.calllogs.impl.data.mapper.RecordsApiModelMapper
import kz.zalvafen.calllogs.impl.data.mapper.SnackbarApiModelMapper
import kz.zalvafen.calllogs.impl.data.source.remote.CallLogsNetworkDataSource
import kz.zalvafen.calllogs.impl.domain.model.Record
import kz.zalvafen.calllogs.impl.domain.model.RecordsResult
import kz.zalvafen.calllogs.impl.domain.repository.CallLogsRepository
import kz.zalvafen.calllogs.impl.domain.repository.ContactsRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.type.OperatorType

internal class DefaultCallLogsRepository(
    private val callLogsNetworkDataSource: CallLogsNetworkDataSource,
    private val recordsApiModelMapper: RecordsApiModelMapper,
    private val emptyStateApiModelMapper: EmptyStateApiModelMapper,
    private val operatorType: OperatorType,
    private val recordsCache: ConcurrentHashMap<Int, Record> = ConcurrentHashMap(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val contactsRepository: ContactsRepository,
    private val snackbarApiModelMapper: SnackbarApiModelMapper,
    private val userSessionRepository: UserSessionRepository,
) : CallLogsRepository {

    /**
     * Both fetch and delete put this segment into the request, so the two calls use the same
     * operator-specific path.
     */
    private fun getUrlOperatorPath() = when (operatorType) {
        OperatorType.Tele2 -> "call-record"
        OperatorType.Talrevia -> "call-record-talrevia"
    }

    override suspend fun getRecordsResult(
        page: Int,
        type: String,
        searchNumber: String?,
        period: String?,
        startDate: String?,
        endDate: String?
    ): RecordsResult {
        // Page 0 starts a new listing, so records from an earlier query are dropped, while later
        // pages add to what is already cached.
        if (page == 0) recordsCache.clear()
        val recordsData = callLogsNetworkDataSource.getRecords(
            operatorType = getUrlOperatorPath(),
            msisdn = userSessionRepository.getMsisdnNumber(),
            page = page,
            type = type,
            period = period,
            startDate = startDate,
            endDate = endDate,
            searchNumber = searchNumber,
        )?.data
        val recordsApiModels = recordsData?.records
        val emptyStateApiModel = recordsData?.emptyState
        // The empty state is used only when the server sends no records along with an empty-state
        // model; if both are missing, the null or empty list goes to the records mapper instead.
        return if (recordsApiModels.isNullOrEmpty() && emptyStateApiModel != null) {
            RecordsResult.EmptyStateResult(emptyStateApiModelMapper.map(emptyStateApiModel))
        } else {
            val records = recordsApiModelMapper.map(recordsApiModels)
            // Keyed by id, so a record with the same id on a later page replaces the earlier
            // entry.
            records.forEach { record -> recordsCache[record.id] = record }
            RecordsResult.Records(records = records)
        }
    }

    /**
     * A null searchText becomes "", which every name contains, so for a non-empty cache this
     * returns false.
     */
    override fun areRecordsCacheEmpty(searchText: String?): Boolean {
        val records = recordsCache.values
        return if (records.isEmpty()) {
            true
        } else records.none { record ->
            record.displayName.contains(searchText.orEmpty(), ignoreCase = true)
        }
    }

    override suspend fun getRecord(
        recordId: Int
    ): Record? = withContext(ioDispatcher) {
        // Runs on ioDispatcher for the contacts lookup and returns null when the id is not cached.
        recordsCache[recordId]?.copyNameFromContacts(
            contactsRepository.getContacts(),
        )
    }

    override suspend fun deleteRecord(recordId: Int): String {
        val baseApiModel = callLogsNetworkDataSource.deleteRecord(
            operatorType = getUrlOperatorPath(),
            msisdn = userSessionRepository.getMsisdnNumber(),
            recordId = recordId,
        )
        // The deleted record stays in recordsCache.
        return snackbarApiModelMapper.map(baseApiModel)
    }
}
