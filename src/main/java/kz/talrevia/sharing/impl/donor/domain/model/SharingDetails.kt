/*
 * Immutable pair of an optional title and url; either may be null.
 */
package kz.talrevia.sharing.impl.donor.domain.model

data class SharingDetails(
    val title: String?,
    val url: String?,
)
