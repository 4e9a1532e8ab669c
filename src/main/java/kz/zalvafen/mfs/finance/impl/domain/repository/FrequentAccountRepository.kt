/*
 * Declares suspending read, save and delete of account strings, each scoped by a service code.
 */
package kz.zalvafen.mfs.finance.impl.domain.repository

interface FrequentAccountRepository {

    suspend fun getSavedAccounts(serviceCode: String): List<String>
    suspend fun saveAccount(serviceCode: String, account: String)
    suspend fun deleteAccount(serviceCode: String, account: String)
}
