/*
 * Sends a services search to the repository through the inherited launch and passes a non-null
 * response to the callback; a null response produces no callback.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.domein.CoreLaunchUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.services.ServicesSearchDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.UserServicesRepository

class GetServicesSearchUseCase(private val repo: UserServicesRepository) :
    CoreLaunchUseCase<Pair<String, String>, ServicesSearchDTO>() {
    public override fun execute(
        param: Pair<String, String>,
        result: (model: ServicesSearchDTO) -> Unit
    ) {

        // The pair is read by position: first becomes the search term "q" and second becomes
        // "countryCode".
        val map = HashMap<String, String>().apply {
            put("q", param.first)
            put("countryCode", param.second)
        }

        this.launch(
            request = {
                repo.getServiceSearch(param = map)
            },
            onSuccess = { it?.let { services -> result.invoke(services) } })
    }
}
