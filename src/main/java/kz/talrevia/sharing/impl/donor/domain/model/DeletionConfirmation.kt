/*
 * Immutable set of optional texts and an icon for a deletion confirmation; every field may be
 * null.
 */
package kz.talrevia.sharing.impl.donor.domain.model

data class DeletionConfirmation(
    val title: String?,
    val subtitle: String?,
    val connectButton: String?,
    val cancelButton: String?,
    val icon: String?,
)
