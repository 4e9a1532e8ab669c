/*
 * Immutable value pairing a required Code from a closed enum with optional texts, icon and button.
 */
package kz.talrevia.sharing.impl.donor.domain.model

data class AddingParticipant(
    val code: Code,
    val title: String?,
    val subtitle: String?,
    val icon: String?,
    val button: AddingParticipantButton?,
) {
    enum class Code {
        NEW_RECIPIENT,
        ACCESS_CONTACTS,
        UNKNOWN,
    }
}
