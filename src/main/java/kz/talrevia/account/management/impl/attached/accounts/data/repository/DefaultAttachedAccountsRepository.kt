/*
 * Fetches the attached accounts from the network source and turns the API models into domain
 * AttachedAccount objects through the mapper, all in one suspend call.
 */
package kz.talrevia.account.management.impl.attached.accounts.data.repository

import kz.talrevia.account.management.api.attached.accounts.domain.model.AttachedAccount
import kz.talrevia.account.management.api.attached.accounts.domain.repository.ExternalAttachedAccountsRepository
import kz.talrevia.account.management.impl.attached.accounts.data.mapper.AttachedAccountApiModelMapper
import kz.talrevia.account.management.impl.attached.accounts.data.source.AttachedAccountsNetworkDataSource

/**
 * Both collaborators come in through the constructor, and the DI module supplies them.
 */
internal class DefaultAttachedAccountsRepository(
    private val attachedAccountsNetworkDataSource: AttachedAccountsNetworkDataSource,
    private val attachedAccountApiModelMapper: AttachedAccountApiModelMapper
) : ExternalAttachedAccountsRepository {

    /**
     * Nothing is cached here, so each call starts a new request, and any exception from the
     * request reaches the caller.
     */
    override suspend fun getAttachedAccounts(): List<AttachedAccount> {
        return attachedAccountApiModelMapper.map(
            attachedAccountsNetworkDataSource.getAttachedAccounts()
        )
    }
}
