/*
 * Turns the navigation arguments of the conditions screen into two one-shot outputs: the
 * conditions URL and a loaded flag. A simple analytics event is sent once when the view model is
 * built. Loading is delegated to BaseServiceViewModel with the two use cases and an empty
 * category.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.serviceCondition

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.belrevo.core_application.utils.event.SingleLiveEvent
import kz.talrevia.service.api.analytics.ServicesAnalytics
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.data.models.ServicesDTO
import kz.evtedor.talrevia.ui.authorized.domain.GetServiceByItemUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetUserServicesUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.services.base.BaseServiceViewModel

class ServiceConditionViewModel(
    getServiceByItemUseCase: GetServiceByItemUseCase,
    getUserServicesUseCase: GetUserServicesUseCase,
    servicesAnalytics: ServicesAnalytics
) : BaseServiceViewModel(
    serviceByItemUseCase = getServiceByItemUseCase,
    userServicesUseCase = getUserServicesUseCase,
    servicesAnalytics = servicesAnalytics,
    // The conditions screen is opened without a category.
    categoryId = ""
) {
    private val _conditionUrl = SingleLiveEvent<String>()
    val conditionUrl: LiveData<String> get() = _conditionUrl

    private val _isDataLoaded = SingleLiveEvent<Boolean>()
    val isDataLoaded: LiveData<Boolean> get() = _isDataLoaded

    init {
        sendAnalyticalSimpleEvent("serviceConditionsMainUser", javaClass.simpleName)
    }

    /**
     * Acts only when the bundle contains the "MY_SERVICES_CONDITION" key. Without that key nothing
     * is emitted and the fragment keeps its loader. If the key is present but the DTO, details or
     * showConditions is null, the URL value is null and the loaded flag is still set to true.
     */
    fun getServiceDetails(arguments: Bundle) {
        if (arguments.containsKey("MY_SERVICES_CONDITION")) {
            val conditionService = arguments.getParcelable<ServicesDTO?>("MY_SERVICES_CONDITION")
            // The URL is set before the loaded flag, so the web view starts loading before the
            // loader is hidden.
            _conditionUrl.value = conditionService?.details?.showConditions?.url
            _isDataLoaded.value = true
        }
    }
}
