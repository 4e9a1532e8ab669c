/*
 * Requests the user's services from UserServicesRepository and keeps only those tagged with a
 * given category. The Pair's first value is sent as "msisdn", and the second is also used as
 * "countryCode". Failures report null, while a successful response with no services gives an empty
 * list.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.domein.CoreLaunchUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.ServicesDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.UserServicesRepository

class GetServicesByCategoryUseCase(
    val repo: UserServicesRepository,
    ) : CoreLaunchUseCase<Pair<String,String>, List<Any>?>() {
    override fun execute(param: Pair<String,String>, result: (List<Any>?) -> Unit) {
        val country = param.first
        val category = param.second

        // The second value is sent as the country code and also used to filter by category
        launch(
            request = { repo.getUserServices(hashMapOf("msisdn" to country, "countryCode" to category)) },
            onSuccess = { data -> transformObject(category = category, param = data?.services ?: listOf()).let(result) },
            onError = { result(null) }
        )
    }

    private fun transformObject(category: String, param: List<ServicesDTO>): List<ServicesDTO> {
        val objects = mutableListOf<ServicesDTO>()

        for (value in param) {
            // Services with null or empty categories are skipped. The rest are kept, in their
            // original order, when their categories contain the category.
            if (value.categories != null && value.categories?.isNotEmpty() == true) {
                if (value.categories!!.contains(category)) {
                    objects.add(value)
                }
            }
        }

        return objects
    }
}
