/*
 * Holds one page of history items together with its limit, offset and total counters; history is
 * mutable, so the list can be replaced after construction.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.main.history

data class HistoryContent(
    val limit: Int,

    val offset: Int,

    val total: Int,

    var history: List<History>
)
