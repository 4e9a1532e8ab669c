/*
 * Finds one service by id among the user's services. The phone number comes from
 * GetPhoneNumberUseCase, and the full list is requested from UserServicesRepository under the
 * "msisdn" key. The first entry whose serviceId matches is returned.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.domein.CoreLaunchUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.ServicesDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.UserServicesRepository

class GetServiceByItemUseCase(
    val repo: UserServicesRepository,
    private val getPhoneNumberUseCase: GetPhoneNumberUseCase
) : CoreLaunchUseCase<String, ServicesDTO?>() {
    override fun execute(serviceId: String, result: (ServicesDTO?) -> Unit) {
        // Read synchronously before launch, so the number is fixed before the request is built.
        val phoneNumber = getPhoneNumberUseCase.execute()

        launch(
            request = { repo.getUserServices(hashMapOf("msisdn" to phoneNumber)) },
            onSuccess = {
                transformObject(serviceId, it?.services ?: listOf()).let(result)
            },
        )
    }

    /**
     * Linear scan where the first match wins: id "7" against ids ["3","7","7"] returns the first
     * "7". A null service list becomes empty, and no match gives null.
     */
    private fun transformObject(value: String, param: List<ServicesDTO>): ServicesDTO? {
        param.forEach {
            if (it.serviceId == value) return it
        }
        return null
    }
}
