/*
 * Checks access for the stored phone number, throwing whatever the access-denied handler maps an
 * HTTP 400 reply to and rethrowing other HTTP errors unchanged.
 */
package kz.zalvafen.finance.data.repository

import kz.zalvafen.finance.data.exception.handler.AccessDeniedExceptionHandler
import kz.zalvafen.finance.data.network.AccessDataSource
import kz.zalvafen.finance.data.storage.CredentialHolder
import kz.zalvafen.finance.domain.repository.AccessRepository
import retrofit2.HttpException

class DefaultAccessRepository(
    private val dataSource: AccessDataSource,
    private val credentialHolder: CredentialHolder,
    private val accessDeniedExceptionHandler: AccessDeniedExceptionHandler
) : AccessRepository {

    override suspend fun checkAccess() {
        try {
            dataSource.hasAccess(credentialHolder.getPhoneNumber())
        } catch (e: HttpException) {
            // Only 400 means denied access here; any non-HTTP exception passes through untouched.
            if (e.code() == 400) {
                throw accessDeniedExceptionHandler.map(e)
            }
            throw e
        }
    }

}
