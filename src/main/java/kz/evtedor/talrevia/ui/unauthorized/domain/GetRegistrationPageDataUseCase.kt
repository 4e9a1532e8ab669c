/*
 * Fetches the registration page data from AuthRepository and returns the ResultApi unchanged. The
 * Unit parameter exists only to fit CoreUseCase's one-argument execute.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.unauthorized.data.models.RegistrationPageDataDTO
import kz.evtedor.talrevia.ui.unauthorized.data.repository.AuthRepository

class GetRegistrationPageDataUseCase(private val repos: AuthRepository): CoreUseCase<Unit, ResultApi<RegistrationPageDataDTO>>{
    override suspend fun execute(param: Unit): ResultApi<RegistrationPageDataDTO> =  repos.getRegistrationPageData()
}
