/*
 * Pairs a type string with details that may be null, so readers must handle absence.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.recipient

data class SharingRecipientResourceData(
    val type: String,
    val data: SharingRecipientResourceDetails?,
)
