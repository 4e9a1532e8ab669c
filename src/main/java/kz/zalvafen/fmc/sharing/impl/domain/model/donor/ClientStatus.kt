/*
 * Holds the client's donor and recipient flags plus the banner page content.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.donor

data class ClientStatus(
    val isDonor: Boolean,
    val isRecipient: Boolean,
    val dataBanner: ClientStatusPage,
)
