/*
 * Suspending contract for accounts attached to a main account: listing them, keeping the selected
 * child account's nullable name and clearing their session data.
 */
package kz.zalvafen.core.domain.repository

import kz.zalvafen.core.domain.model.multi.user.AttachedAccount

interface MultiUsersRepository {

    suspend fun clearAttachedAccountsSessionInfo()

    suspend fun getAttachedAccounts(): List<AttachedAccount>

    suspend fun setSelectedChildAccountName(name: String?)

    suspend fun getSelectedChildAccountName(): String?

    suspend fun isMainAccountSelected(): Boolean

}
