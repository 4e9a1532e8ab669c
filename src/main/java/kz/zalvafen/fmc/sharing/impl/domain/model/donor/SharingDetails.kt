/*
 * Holds an optional title and url; either field may be null.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.donor

data class SharingDetails(
    val title: String?,
    val url: String?
)
