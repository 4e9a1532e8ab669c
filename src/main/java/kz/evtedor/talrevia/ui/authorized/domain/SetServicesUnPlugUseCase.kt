/*
 * Works like the plug use case but disconnects a service. The phone number from
 * GetPhoneNumberUseCase and the given service id go into a ServiceRequestDTO, and the repository's
 * unplug result is returned as is.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.services.ServicePlugDTO
import kz.evtedor.talrevia.ui.authorized.data.models.services.ServiceRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.UserServicesRepository

class SetServicesUnPlugUseCase(
    private val repo: UserServicesRepository,
    private val getPhoneNumberUseCase: GetPhoneNumberUseCase
) : CoreUseCase<String, ResultApi<ServicePlugDTO?>>{
    override suspend fun execute(serviceId: String): ResultApi<ServicePlugDTO?> {
        val phoneNumber = getPhoneNumberUseCase.execute()
        return repo.setServiceUnplug(ServiceRequestDTO(serviceId, phoneNumber))
    }
}
