/*
 * Asks the backend, through the services repository, to connect a service for the current user. It
 * first looks up the phone number, then sends that number and the service id together in one
 * request DTO.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.services.ServicePlugDTO
import kz.evtedor.talrevia.ui.authorized.data.models.services.ServiceRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.UserServicesRepository

class SetServicesPlugUseCase(
    private val repo: UserServicesRepository,
    private val getPhoneNumberUseCase: GetPhoneNumberUseCase,
) : CoreUseCase<String, ResultApi<ServicePlugDTO?>> {
    override suspend fun execute(serviceId: String): ResultApi<ServicePlugDTO?> {
        val phoneNumber = getPhoneNumberUseCase.execute()
        return repo.setServicePlug(ServiceRequestDTO(serviceId, phoneNumber))
    }
}
