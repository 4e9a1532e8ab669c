/*
 * Describes one resource entry by title, subtitle, code and icon, all non-null strings.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.recipient

data class SharingRecipientResource(
    val title: String,
    val subtitle: String,
    val code: String,
    val icon: String,
)
