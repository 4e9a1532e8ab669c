/*
 * Declares the suspend operations for the donor side of sharing. It covers loading the donor page
 * and client status, removing recipients, sending or cancelling invitations, and reading or saving
 * a recipient's name. Each call must run inside a coroutine.
 */
package kz.zalvafen.fmc.sharing.impl.domain.repository

import kz.zalvafen.fmc.sharing.impl.domain.model.donor.ClientStatus
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.SharingDonor
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.SharingRecipientInvitationResult
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.recipient.edit.RecipientEditNamePage

interface SharingDonorRepository {

    suspend fun getDonorPage(): SharingDonor

    suspend fun getClientStatus(): ClientStatus

    suspend fun deleteRecipient(
        recipientMsisdn: String
    ): String

    suspend fun sendRecipientInvitation(
        recipientMsisdn: String,
        recipientName: String? = null,
    ): SharingRecipientInvitationResult

    suspend fun cancelInvitation(
        msisdn: String
    ): String

    suspend fun getEditNamePage(
        recipientMsisdn: String
    ): RecipientEditNamePage

    /**
     * Saving identifies the recipient by recipientId, while getEditNamePage identifies it by
     * msisdn.
     */
    suspend fun saveRecipientName(
        recipientId: String,
        name: String
    ): String
}
