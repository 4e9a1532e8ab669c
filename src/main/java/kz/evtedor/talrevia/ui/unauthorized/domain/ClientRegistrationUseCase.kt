/*
 * Turns a ClientRegistrationParam into a ClientRegistrationRequestDTO and passes it to the
 * repository's clientRegistration call, returning its ResultApi unchanged.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.unauthorized.data.models.ClientRegistrationRequestDTO
import kz.evtedor.talrevia.ui.unauthorized.data.repository.AuthRepository
import kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.model.ClientRegistrationParam

class ClientRegistrationUseCase(private val repos: AuthRepository): CoreUseCase<ClientRegistrationParam, ResultApi<MessageApiModel?>> {
    override suspend fun execute(param: ClientRegistrationParam): ResultApi<MessageApiModel?> {
        // The arguments are positional, so their order must match the DTO constructor's parameter
        // order. If two neighbouring parameters share a type, swapping them would still compile
        // and would send each value under the other's name.
        return  repos.clientRegistration(
            ClientRegistrationRequestDTO(
                param.msisdn,
                param.otpId,
                param.iin,
                param.lastName,
                param.firstName,
                param.middleName,
                param.registrationCity,
                param.registrationStreet,
                param.registrationHouse,
                param.email,
                param.contactMsisdn,
                param.selfieId,
                param.selfie,
                param.idCardFront,
                param.idCardBack,
                param.recoverPassword
            ))
    }
}
