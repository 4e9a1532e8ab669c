/*
 * Deletes the user's account by wrapping the optional feedback in a request and sending it through
 * the network source. Any failure is passed to the shared error handler, and whatever the handler
 * returns is thrown instead.
 */
package kz.talrevia.settings.impl.data.repository.delete.account

import kz.talrevia.core.api.ApiErrorHandler
import kz.talrevia.settings.impl.data.model.delete.account.DeleteAccountModelRequest
import kz.talrevia.settings.impl.data.source.remote.delete.account.DeleteAccountNetworkDataSource
import kz.talrevia.settings.impl.domain.repository.delete.account.DeleteAccountRepository

public class DefaultDeleteAccountRepository(
    private val deleteAccountNetworkDataSource: DeleteAccountNetworkDataSource,
    private val apiErrorHandler: ApiErrorHandler
) : DeleteAccountRepository {

    override suspend fun deleteAccount(feedback: String?) {
        try {
            val request = DeleteAccountModelRequest(feedback)
            deleteAccountNetworkDataSource.deleteAccount(request)
        } catch (e: Throwable) {
            // Callers see only the handler's exception, never the original throwable.
            throw apiErrorHandler.handle(e)
        }
    }
}
