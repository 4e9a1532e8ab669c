/*
 * Immutable invitation value whose msisdn and title are both non-null.
 */
package kz.talrevia.sharing.impl.donor.domain.model

data class Invitation(
    val msisdn: String,
    val title: String,
)
