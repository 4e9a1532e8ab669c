/*
 * Implements the account-management repository by wrapping each call's arguments in a request
 * model, sending it through the network data source, and reducing the reply to what the domain
 * layer needs. List calls run every API item through its mapper, while rename, delete and naming
 * calls return only the server's optional message. Adding a number runs in order: send an OTP for
 * the msisdn, confirm it to get a bindId, then name that bindId. No call catches anything, so
 * data-source failures reach the caller unchanged.
 */
package kz.talrevia.account.management.impl.data.repository

import kz.talrevia.account.management.impl.data.mapper.LinkedNumbersAccountApiModelMapper
import kz.talrevia.account.management.impl.data.mapper.ManagedNumbersAccountApiModelMapper
import kz.talrevia.account.management.impl.data.model.AddPhoneNumberConfirmOtpApiModel
import kz.talrevia.account.management.impl.data.model.AddPhoneNumberConfirmOtpRequestApiModel
import kz.talrevia.account.management.impl.data.model.AddPhoneNumberSendOtpApiModel
import kz.talrevia.account.management.impl.data.model.AddPhoneNumberSendOtpRequestApiModel
import kz.talrevia.account.management.impl.data.model.AddPhoneNumberSetNameRequestApiModel
import kz.talrevia.account.management.impl.data.model.DeleteManageOrLinkedNumberRequestApiModel
import kz.talrevia.account.management.impl.data.model.RenameManageOrLinkedNumberRequestApiModel
import kz.talrevia.account.management.impl.data.source.remote.AccountManagementNetworkDataSource
import kz.talrevia.account.management.impl.domain.model.LinkedNumbersAccount
import kz.talrevia.account.management.impl.domain.model.ManagedNumber
import kz.talrevia.account.management.impl.domain.repository.AccountManagementRepository
import kz.talrevia.core.api.model.MessageApiModel

class DefaultAccountManagementRepository(
    private val accountManagementNetworkDataSource: AccountManagementNetworkDataSource,
    private val linkedNumbersAccountApiModelMapper: LinkedNumbersAccountApiModelMapper,
    private val managedNumbersAccountApiModelMapper: ManagedNumbersAccountApiModelMapper,
) : AccountManagementRepository {
    /**
     * Rename, delete and set-name all identify the number by the same string bindId and keep only
     * the reply's message, which may be null.
     */
    override suspend fun rename(bindId: String, name: String): String? {
        val request = RenameManageOrLinkedNumberRequestApiModel(
            bindId = bindId,
            name = name
        )
        return accountManagementNetworkDataSource.renameLinkedOrManagedNumber(request).message
    }

    /**
     * Each API item becomes exactly one LinkedNumbersAccount in the same order, so an empty reply
     * yields an empty list.
     */
    override suspend fun getUsersAttachedNumbers(): List<LinkedNumbersAccount> =
        accountManagementNetworkDataSource.getUsersAttachedNumbers()
            .map(linkedNumbersAccountApiModelMapper::map)

    override suspend fun deleteLinkedOrManagedNumber(bindId: String): String? {
        val request = DeleteManageOrLinkedNumberRequestApiModel(bindId = bindId)
        return accountManagementNetworkDataSource.deleteLinkedOrManagedNumber(request).message
    }

    override suspend fun getUsersManagedNumbers(): List<ManagedNumber> =
        accountManagementNetworkDataSource.getUsersManagedNumbers()
            .map(managedNumbersAccountApiModelMapper::map)

    /**
     * A null blockInterval becomes 0L, so a missing interval and a reported interval of zero look
     * the same to the caller.
     */
    override suspend fun addNumberSendOtp(msisdn: String): Long {
        val request = AddPhoneNumberSendOtpRequestApiModel(msisdn)
        val response = accountManagementNetworkDataSource.addNumberSendOtp(request)
        return response.blockInterval ?: 0L
    }

    /**
     * The returned bindId is the value addNumberSetName takes next to name the number just
     * confirmed.
     */
    override suspend fun addNumberConfirmOtp(phoneNumber: String, code: String): String {
        val request = AddPhoneNumberConfirmOtpRequestApiModel(phoneNumber, code)
        return accountManagementNetworkDataSource.addNumberConfirmOtp(request).bindId
    }

    /**
     * This is the last step of adding a number and returns only the server's optional message.
     */
    override suspend fun addNumberSetName(bindId: String, name: String): String? {
        val request = AddPhoneNumberSetNameRequestApiModel(bindId, name)
        return accountManagementNetworkDataSource.addNumberSetName(request).message
    }
}
