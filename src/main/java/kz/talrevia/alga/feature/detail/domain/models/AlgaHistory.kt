/*
 * Holds a history title, an optional message and the list of entries.
 */
package kz.talrevia.alga.feature.detail.domain.models

class AlgaHistory(
    val title: String,
    val message: String?,
    val items: List<HistoryItem>,
)
