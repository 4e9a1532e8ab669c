/*
 * Immutable model of a cancellable transfer: display texts, a timestamp, a code and the buttons
 * offered, each tied to an action kind.
 */
package kz.talrevia.resource.transfer.impl.domain.model.success

import java.time.LocalDateTime

data class CancelInfo(
    val title: String,
    val subtitle: String,
    val time: LocalDateTime,
    val code: String,
    val buttons: List<Button>
) {
    data class Button(
        val type: String,
        val action: Action,
        val title: String
    ) {
        /**
         * Action has only two values, so code branching on it must treat UNKNOWN as well as
         * CANCEL_TRANSFER.
         */
        enum class Action {
            CANCEL_TRANSFER,
            UNKNOWN
        }
    }
}
