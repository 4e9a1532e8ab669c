/*
 * Mutable holder for a header, messages and a titled history list; all fields start null.
 */
package kz.evtedor.talrevia.ui.authorized.domain.models

data class SafeData(
    var header: SafeMessageData? = null,
    var messages: List<SafeMessageData>? = null,
    var historyTitle: String? = null,
    var history: List<SafeHistoryData>? = null,
)
