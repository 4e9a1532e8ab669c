/*
 * Immutable pair of an optional button title and a plain-string code, not an enum.
 */
package kz.talrevia.sharing.impl.donor.domain.model

data class AddingParticipantButton(
    val title: String?,
    val code: String?,
)
