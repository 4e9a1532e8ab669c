/*
 * Loads the user's services and returns only the ones the user has. execute reads the phone
 * number, requests all services for it and passes myServices and services to transformObject.
 * transformObject keeps each ServicesDTO whose serviceId appears among the myServices ids.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.LoadingType
import com.belrevo.core_application.domein.CoreLaunchUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.ServicesDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.UserDataRepository
import kz.evtedor.talrevia.ui.authorized.data.repository.UserServicesRepository

class GetUserServicesUseCase(
    private val userDataRepository: UserDataRepository,
    private val repo: UserServicesRepository
) :
    CoreLaunchUseCase<LoadingType, List<Any>?>() {

    override fun execute(loadingType: LoadingType, result: (List<Any>?) -> Unit) {
        val msisdn = userDataRepository.getPhoneNumber()
        // No onError is passed, so result is invoked only on success. A null response, or a
        // missing list, becomes an empty list before filtering.
        launch(
            request = { repo.getUserServices(hashMapOf("msisdn" to msisdn)) },
            onSuccess = {
                result(transformObject(it?.myServices ?: emptyList(), it?.services ?: emptyList()))
            },
            loadingType = loadingType,
        )
    }

    private fun transformObject(
        myServices: List<String>,
        allServices: List<ServicesDTO>
    ): List<Any> {

        val usingServices = arrayListOf<Any>()

        // The output follows the order of allServices, not myServices. An id repeated in
        // myServices adds the service once per repeat: myServices = ["a","a"] with one service "a"
        // gives two entries. The work grows as the size of allServices times the size of
        // myServices.
        allServices.forEach { service ->
            myServices.forEach { serviceId ->
                if (service.serviceId == serviceId) {
                    usingServices.add(service)
                }
            }
        }
        return usingServices
    }
}
