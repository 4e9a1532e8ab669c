/*
 * Declares a suspending source of attached accounts in domain form, so callers must invoke it from
 * a coroutine.
 */
package kz.talrevia.account.management.api.attached.accounts.domain.repository

import kz.talrevia.account.management.api.attached.accounts.domain.model.AttachedAccount

interface ExternalAttachedAccountsRepository {
    suspend fun getAttachedAccounts(): List<AttachedAccount>
}
