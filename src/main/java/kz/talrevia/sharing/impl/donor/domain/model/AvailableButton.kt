/*
 * Immutable button value with a code from a fixed enum, a required title and an optional icon.
 */
package kz.talrevia.sharing.impl.donor.domain.model

data class AvailableButton(
    val code: Code,
    val title: String,
    val icon: String?,
) {
    enum class Code {
        CANCEL_INVITE, DELETE_PARTICIPANT, ADD_RECIPIENT, UNKNOWN
    }
}
