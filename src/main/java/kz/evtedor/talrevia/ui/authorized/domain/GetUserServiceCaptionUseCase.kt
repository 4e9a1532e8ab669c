/*
 * Fetches the user's services for a given msisdn and reduces the response to the screen's caption,
 * search settings and tab titles. execute starts the request through the repository, and
 * transformObject maps the nullable response into a UIServiceCaption, filling defaults for every
 * missing part.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.domein.CoreLaunchUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.ServiceSearchDTO
import kz.evtedor.talrevia.ui.authorized.data.models.ServiceTabsDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.UserServicesRepository
import kz.evtedor.talrevia.ui.authorized.presentation.services.model.UIServiceCaption
import kz.evtedor.talrevia.ui.authorized.presentation.services.model.UIServiceSearch
import kz.evtedor.talrevia.ui.authorized.presentation.services.model.UIServiceTabs

class GetUserServiceCaptionUseCase(
    private val repo: UserServicesRepository
) :
    CoreLaunchUseCase<String, UIServiceCaption>() {

    override fun execute(msisdn: String, result: (UIServiceCaption) -> Unit) {
        // The msisdn is sent as the only "msisdn" entry of the request map. A null response still
        // reaches result, as an empty caption with the default search and empty tab titles. No
        // onError is given, so result is called only from onSuccess.
        launch(
            request = { repo.getUserServices(hashMapOf("msisdn" to msisdn)) },
            onSuccess = { result(transformObject(it?.caption ?: "", it?.search, it?.tabs)) }
        )
    }

    private fun transformObject(
        caption: String,
        searchService: ServiceSearchDTO?,
        serviceTabs: ServiceTabsDTO?
    ): UIServiceCaption {
        // A missing search block yields an empty search, with no symbol threshold and no error text.
        var search = UIServiceSearch(minSymbolCount = 0, error = "")
        if (searchService != null) {
            search = UIServiceSearch(
                minSymbolCount = searchService.minSymbolCount,
                error = searchService.error
            )
        }
        // A missing tabs block, or a single missing title, becomes an empty string. For example, a
        // tabs block with only allServices set gives myServices = "".
        val tabs = UIServiceTabs(
            allServices = serviceTabs?.allServices ?: "",
            myServices = serviceTabs?.myServices ?: ""
        )
        return UIServiceCaption(
            caption = caption,
            search = search,
            tabs = tabs
        )
    }

}
