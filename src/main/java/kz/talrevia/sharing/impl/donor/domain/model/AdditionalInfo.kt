/*
 * Immutable pair of an optional title and subtitle; either may be null.
 */
package kz.talrevia.sharing.impl.donor.domain.model

data class AdditionalInfo(
    val title: String?,
    val subtitle: String?,
)
