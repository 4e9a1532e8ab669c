package kz.talrevia.settings.impl.data.error.handler.delete.account

import kz.talrevia.core.api.ApiErrorHandler
import kz.talrevia.settings.impl.domain.exception.delete.account.AccountAlreadyDeletedApiErrorException
import retrofit2.HttpException

private const val HTTP_ACCOUNT_ALREADY_DELETED = 400

/**
 * Maps 400 HTTP errors to a specific exception,
 * indicating that the account has already been deleted.
 *
 * @see ApiErrorHandler
 */
internal class DeleteAccountApiErrorHandler : ApiErrorHandler {

    override fun handle(throwable: Throwable): Throwable {
        // Every 400 response is treated as an already deleted account. Other HTTP codes and
        // non-HTTP errors are returned unchanged.
        return if (throwable is HttpException && throwable.code() == HTTP_ACCOUNT_ALREADY_DELETED) {
            AccountAlreadyDeletedApiErrorException()
        } else {
            throwable
        }
    }
}
