/*
 * Immutable history entry pairing a period name with a transfer text, both nullable.
 */
package kz.evtedor.talrevia.ui.authorized.domain.models

data class SafeHistoryData(
    val periodName: String?,
    val transfer: String?,
)
