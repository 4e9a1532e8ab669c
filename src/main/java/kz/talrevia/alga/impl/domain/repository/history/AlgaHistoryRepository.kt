/*
 * A suspending source of history info, fetched whole or from a given offset.
 */
package kz.talrevia.alga.impl.domain.repository.history

import kz.talrevia.alga.impl.domain.model.history.AlgaHistoryInfo

interface AlgaHistoryRepository {

    suspend fun getHistoryInfo(): AlgaHistoryInfo

    suspend fun getHistoryList(offset: Int): AlgaHistoryInfo
}
