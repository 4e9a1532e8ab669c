/*
 * Fetches attached accounts from the network and maps them to domain models, and keeps the
 * selected child account name in local encrypted storage. Reading and writing that name runs on
 * the injected IO dispatcher. The main account counts as selected whenever no child name is
 * stored.
 */
package kz.talrevia.account.management.impl.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kz.talrevia.account.management.impl.data.mapper.AttachedAccountApiModelMapper
import kz.talrevia.account.management.impl.data.source.local.AttachedAccountsLocalDataSource
import kz.talrevia.account.management.impl.data.source.remote.AttachedAccountsNetworkDataSource
import kz.zalvafen.core.domain.model.multi.user.AttachedAccount
import kz.zalvafen.core.domain.repository.MultiUsersRepository

internal class DefaultAttachedAccountsRepository(
    private val attachedAccountsNetworkDataSource: AttachedAccountsNetworkDataSource,
    private val attachedAccountsLocalDataSource: AttachedAccountsLocalDataSource,
    private val attachedAccountApiModelMapper: AttachedAccountApiModelMapper,
    private val ioDispatcher: CoroutineDispatcher
) : MultiUsersRepository {

    /**
     * Runs on the caller's dispatcher, not ioDispatcher, and relies on Retrofit's suspend call for
     * the network work before mapping the list.
     */
    override suspend fun getAttachedAccounts(): List<AttachedAccount> =
        attachedAccountApiModelMapper.map(attachedAccountsNetworkDataSource.getAttachedAccounts())

    override suspend fun getSelectedChildAccountName(): String = withContext(ioDispatcher) {
        attachedAccountsLocalDataSource.getSelectedChildAccountName()
    }

    override suspend fun setSelectedChildAccountName(name: String?) = withContext(ioDispatcher) {
        attachedAccountsLocalDataSource.setSelectedChildAccountName(name)
    }

    /**
     * Not wrapped in withContext, so the synchronous commit in the data source runs on the
     * caller's dispatcher.
     */
    override suspend fun clearAttachedAccountsSessionInfo() {
        attachedAccountsLocalDataSource.clearAttachedAccountsSessionInfo()
    }
    /**
     * Both the default for a missing key and the value left after clearing are empty, so either
     * case reports the main account.
     */
    override suspend fun isMainAccountSelected(): Boolean = withContext(ioDispatcher) {
        attachedAccountsLocalDataSource.getSelectedChildAccountName().isEmpty()
    }
}
