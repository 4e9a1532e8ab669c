/*
 * Immutable pair of a title and subtitle, both non-null.
 */
package kz.talrevia.sharing.impl.donor.domain.model

data class NotInvites(
    val title: String,
    val subtitle: String,
)
