/*
 * Keeps, per service code, a list of at most four account strings with the newest first. Each call
 * runs on the injected IO context. Save and delete read the whole list from the local data source,
 * change a mutable copy and write the whole list back.
 */
package kz.zalvafen.mfs.finance.impl.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.mfs.finance.impl.data.local.FrequentAccountLocalDataSource
import kz.zalvafen.mfs.finance.impl.domain.repository.FrequentAccountRepository
import kotlin.coroutines.CoroutineContext

private const val MAX_FREQUENT_ACCOUNTS = 4

internal class DefaultFrequentAccountRepository(
    private val dataSource: FrequentAccountLocalDataSource,
    private val ioDispatcher: CoroutineContext = Dispatchers.IO,
) : FrequentAccountRepository {

    override suspend fun saveAccount(serviceCode: String, account: String) = withContext(ioDispatcher) {
        val accounts = dataSource.getAccounts(serviceCode).toMutableList()
        // An account that is already stored returns early, so it is not moved to the front and the
        // stored list is unchanged.
        if (account in accounts) return@withContext

        // When the list is full, the last (oldest) entry is dropped before inserting. For example,
        // [a,b,c,d] plus e becomes [e,a,b,c].
        if (accounts.size == MAX_FREQUENT_ACCOUNTS) {
            accounts.removeAt(accounts.lastIndex)
        }

        accounts.add(0, account)

        dataSource.saveAccounts(serviceCode, accounts)
    }

    override suspend fun getSavedAccounts(serviceCode: String): List<String> = withContext(ioDispatcher) {
        dataSource.getAccounts(serviceCode)
    }

    override suspend fun deleteAccount(serviceCode: String, account: String) = withContext(ioDispatcher) {
        val accounts = dataSource.getAccounts(serviceCode).toMutableList()
        // Only the first match is removed, and an absent account still rewrites the unchanged
        // list.
        accounts.remove(account)

        dataSource.saveAccounts(serviceCode, accounts)
    }
}
