/*
 * Declares the suspending account deletion call, which accepts optional feedback text.
 */
package kz.talrevia.settings.impl.domain.repository.delete.account

interface DeleteAccountRepository {
    suspend fun deleteAccount(feedback: String?)
}
