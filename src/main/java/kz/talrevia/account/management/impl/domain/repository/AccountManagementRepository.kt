/*
 * Declares suspending data operations for account management: listing linked and managed numbers,
 * deleting or renaming an entry by bind id, and adding a number in three steps (send OTP, confirm
 * the code, set a name).
 */
package kz.talrevia.account.management.impl.domain.repository

import kz.talrevia.account.management.impl.domain.model.LinkedNumbersAccount
import kz.talrevia.account.management.impl.domain.model.ManagedNumber

interface AccountManagementRepository {

    suspend fun getUsersAttachedNumbers(): List<LinkedNumbersAccount>

    suspend fun getUsersManagedNumbers(): List<ManagedNumber>

    /**
     * Takes the bind id as a String, so an Int bindId from ManagedNumber has to be converted
     * first.
     */
    suspend fun deleteLinkedOrManagedNumber(bindId: String): String?

    suspend fun rename(bindId: String, name: String): String?

    suspend fun addNumberSendOtp(msisdn: String): Long

    suspend fun addNumberConfirmOtp(phoneNumber: String, code: String): String

    suspend fun addNumberSetName(bindId: String, name: String): String?
}
