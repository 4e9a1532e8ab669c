/*
 * Asks the backend whether the phone number from the current user session may use the given
 * service, returning normally when access is allowed and throwing otherwise.
 */
package kz.zalvafen.mfs.finance.impl.data.repository

import kz.zalvafen.core.api.extension.getBodyNullOrThrow
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.mfs.finance.impl.data.exception.handler.AccessDeniedExceptionHandler
import kz.zalvafen.mfs.finance.impl.data.model.access.CheckAccessApiRequest
import kz.zalvafen.mfs.finance.impl.data.network.AccessDataSource
import kz.zalvafen.mfs.finance.impl.domain.repository.AccessRepository
import retrofit2.HttpException

class DefaultAccessRepository(
    private val dataSource: AccessDataSource,
    private val userSessionRepository: UserSessionRepository,
    private val accessDeniedExceptionHandler: AccessDeniedExceptionHandler
) : AccessRepository {

    /**
     * Returns nothing and discards the response body, so a call that does not throw is the only
     * sign of access.
     */
    override suspend fun checkAccess(serviceCode: String) {
        try {
            val msisdnNumber = userSessionRepository.getMsisdnNumber()
            dataSource.hasAccess(
                phoneNumber = msisdnNumber,
                checkAccessApiRequestForm = CheckAccessApiRequest(serviceCode = serviceCode)
            ).getBodyNullOrThrow()
        } catch (ex : HttpException) {
            // HTTP 400 is treated as the denied case and becomes the handler's exception. Other
            // HTTP errors, and non-HTTP exceptions, propagate unchanged.
            if(ex.code() == 400) {
                throw accessDeniedExceptionHandler.map(ex)
            }
            throw ex
        }
    }
}
