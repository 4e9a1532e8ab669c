/*
 * Holds the filter for a history request: a date range and paging values, with offset mutable for
 * moving between pages.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.main.history

data class HistoryRequestForm(
    var dateFrom: String,

    var dateTo: String,

    var offset: Int = 0,

    val limit: Int = 0
)
