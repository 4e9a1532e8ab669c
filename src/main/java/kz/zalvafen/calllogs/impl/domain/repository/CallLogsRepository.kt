/*
 * A contract for paged, filtered loading of call-log records, lookup and deletion by id, and a
 * cache check.
 */
package kz.zalvafen.calllogs.impl.domain.repository

import kz.zalvafen.calllogs.impl.domain.model.Record
import kz.zalvafen.calllogs.impl.domain.model.RecordsResult

interface CallLogsRepository {
    suspend fun deleteRecord(recordId: Int): String
    /**
     * The optional filters default to null, so callers pass only the ones in use.
     */
    suspend fun getRecordsResult(
        page: Int,
        type: String,
        searchNumber: String? = null,
        period: String? = null,
        startDate: String? = null,
        endDate: String? = null
    ): RecordsResult
    suspend fun getRecord(recordId: Int): Record?
    fun areRecordsCacheEmpty(searchText: String?): Boolean
}
