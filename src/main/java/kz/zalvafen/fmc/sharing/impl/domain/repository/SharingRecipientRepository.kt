/*
 * Declares the suspend operations for the recipient side: loading its page, then accepting,
 * rejecting or removing a donor, each identified by the donor's msisdn.
 */
package kz.zalvafen.fmc.sharing.impl.domain.repository

import kz.zalvafen.fmc.sharing.impl.domain.model.recipient.SharingRecipient

interface SharingRecipientRepository {

    suspend fun getRecipientPage(): SharingRecipient

    suspend fun acceptInvitation(donorMsisdn: String): String

    suspend fun rejectInvitation(donorMsisdn: String): String

    suspend fun deleteDonor(donorMsisdn: String): String
}
