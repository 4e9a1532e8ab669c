/*
 * Immutable recipient value with the same two non-null fields as Invitation, but a distinct type.
 */
package kz.talrevia.sharing.impl.donor.domain.model

data class Recipient(
    val msisdn: String,
    val title: String,
)
