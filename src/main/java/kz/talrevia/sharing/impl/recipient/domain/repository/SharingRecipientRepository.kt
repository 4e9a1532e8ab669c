/*
 * Suspending source for the recipient page: one call loads the whole page, and three actions each
 * take a donor msisdn and return a String.
 */
package kz.talrevia.sharing.impl.recipient.domain.repository

import kz.talrevia.sharing.impl.recipient.domain.model.SharingRecipientDataModel

interface SharingRecipientRepository {

    suspend fun getRecipientPage(): SharingRecipientDataModel

    /**
     * Invitations are identified by the donor's msisdn, not by a separate invitation key.
     */
    suspend fun acceptInvitation(donorMsisdn: String): String

    suspend fun rejectInvitation(donorMsisdn: String): String

    suspend fun deleteDonor(donorMsisdn: String): String

}
