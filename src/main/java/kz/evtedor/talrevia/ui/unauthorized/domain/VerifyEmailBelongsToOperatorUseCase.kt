/*
 * Sends an email address to the auth repository's operator-ownership check and returns its result
 * unchanged.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.unauthorized.data.models.VerifyNumberBelongsToOperatorDTO
import kz.evtedor.talrevia.ui.unauthorized.data.repository.AuthRepository

class VerifyEmailBelongsToOperatorUseCase(private val repos: AuthRepository) :
    CoreUseCase<String, ResultApi<VerifyNumberBelongsToOperatorDTO>> {

    /**
     * The result type is the same DTO that the phone number check returns.
     */
    override suspend fun execute(param: String): ResultApi<VerifyNumberBelongsToOperatorDTO> {
        return repos.makeVerifyEmailBelongsToOperator(param)
    }
}
