/*
 * The result of a records query: either an empty state to show, or the records found.
 */
package kz.zalvafen.calllogs.impl.domain.model

sealed interface RecordsResult {
    data class EmptyStateResult(val emptyState: EmptyState) : RecordsResult
    data class Records(val records: List<Record>) : RecordsResult
}
