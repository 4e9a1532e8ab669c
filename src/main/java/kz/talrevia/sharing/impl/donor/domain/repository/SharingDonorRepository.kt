/*
 * Declares the suspending operations for donor sharing: loading the donor page, and inviting,
 * withdrawing or deleting a recipient identified by phone number.
 */
package kz.talrevia.sharing.impl.donor.domain.repository

import kz.talrevia.sharing.impl.donor.domain.model.SharingDonor

interface SharingDonorRepository {

    suspend fun getDonorPage(): SharingDonor

    suspend fun sendRecipientInvitation(recipientMsisdn: String): String

    suspend fun withdrawRecipientInvitation(recipientMsisdn: String): String

    suspend fun deleteRecipient(recipientMsisdn: String): String
}
