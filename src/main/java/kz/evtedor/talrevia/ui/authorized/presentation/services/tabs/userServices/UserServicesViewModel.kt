/*
 * Backs the screen listing the user's own services: it loads them through GetUserServicesUseCase
 * and publishes the list, the loading state and navigation requests as SingleLiveEvent values.
 * onViewCreated starts the first load with the shimmer and sends an analytics event. Later loads
 * come from getUserServices itself or from checkForInformingServiceChanged, which reloads only
 * while the shared changed-data flag is set and then clears it. Clicks on a row go either to one
 * of two details redirects or to the connect dialog held by BaseServiceViewModel.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.tabs.userServices

import android.os.Parcelable

import androidx.lifecycle.LiveData

import com.belrevo.core_application.data.models.ParcelableString
import com.belrevo.core_application.data.network.LoadingType
import com.belrevo.core_application.utils.event.SingleLiveEvent

import kz.talrevia.service.api.analytics.ServicesAnalytics
import kz.talrevia.service.api.feature.service.domain.repository.ServiceRepository
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleMainMultiUserEvent
import kz.evtedor.talrevia.ui.authorized.data.models.ServicesDTO
import kz.evtedor.talrevia.ui.authorized.data.models.UIUserService
import kz.evtedor.talrevia.ui.authorized.data.models.roaming.ActionArgs
import kz.evtedor.talrevia.ui.authorized.domain.GetSelectedChildAccountNameUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetServiceByItemUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetUserServicesUseCase
import kz.evtedor.talrevia.ui.authorized.domain.IsServiceDataChangedUseCase
import kz.evtedor.talrevia.ui.authorized.domain.SetServiceDataChangedUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.services.base.BaseServiceViewModel
import kz.zalvafen.core.domain.error.ErrorMessageFactory
import kz.zalvafen.core.domain.resource.ResourceManager

class UserServicesViewModel(
    private val getUserServicesUseCase: GetUserServicesUseCase,
    private val isServiceDataChangedUseCase: IsServiceDataChangedUseCase,
    private val setServiceDataChangedUseCase: SetServiceDataChangedUseCase,
    private val getSelectedChildAccountNameUseCase: GetSelectedChildAccountNameUseCase,
    serviceByItemUseCase: GetServiceByItemUseCase,
    serviceRepository: ServiceRepository,
    resourceManager: ResourceManager,
    errorMessageFactory: ErrorMessageFactory,
    servicesAnalytics: ServicesAnalytics,
) :
    BaseServiceViewModel(
        serviceByItemUseCase = serviceByItemUseCase,
        userServicesUseCase = getUserServicesUseCase,
        serviceRepository = serviceRepository,
        resourceManager = resourceManager,
        errorMessageFactory = errorMessageFactory,
        servicesAnalytics = servicesAnalytics,
        // The user's own services belong to no single category.
        categoryId = "",
    ) {

    /**
     * Holds the list paired with an empty flag, so the screen can pick between the list and its
     * empty state without checking the list itself.
     */
    private val _userServices = SingleLiveEvent<Pair<List<Any>, Boolean>>()
    val userServices: LiveData<Pair<List<Any>, Boolean>> get() = _userServices


    /**
     * Set to false when a shimmer load begins and to true when any load finishes.
     */
    private val _isDataLoaded = SingleLiveEvent<Boolean>()
    val isDataLoaded: LiveData<Boolean> get() = _isDataLoaded

    private val _redirectToServiceMoreInfo = SingleLiveEvent<HashMap<String, Parcelable>>()
    val redirectToServiceMoreInfo: LiveData<HashMap<String, Parcelable>>
        get() = _redirectToServiceMoreInfo

    private val _redirectToVirtualNumberMoreInfo = SingleLiveEvent<HashMap<String, Parcelable>>()
    val redirectToVirtualNumberMoreInfo: LiveData<HashMap<String, Parcelable>>
        get() = _redirectToVirtualNumberMoreInfo


    /**
     * The analytics flag is true when the selected child account name is empty.
     */
    fun onViewCreated() {
        getUserServices(true)
        getSelectedChildAccountNameUseCase.execute().let {
            sendAnalyticalSimpleMainMultiUserEvent("myServicesMainUser",
                "myServices", it.isEmpty(), javaClass.simpleName)
        }
    }

    /**
     * Without the shimmer, isDataLoaded is left as it was until the callback sets it to true.
     */
    fun getUserServices(
        isEnableShimmer: Boolean,
        loadingType: LoadingType = LoadingType.NONE,
    ) {
        if (isEnableShimmer) _isDataLoaded.value = false
        getUserServicesUseCase.execute(loadingType) {
            // A null result is treated as an empty list, so the event is Pair(emptyList, true)
            // rather than being skipped.
            val services = it.orEmpty()
            _userServices.value = Pair(services, services.isEmpty())
            _isDataLoaded.value = true
        }
    }

    /**
     * The analytics call gets an empty string when serviceId is null.
     */
    fun redirectToServiceMoreInfo(service: ServicesDTO) {
        servicesAnalytics.myServicesMoreClick(service.serviceId.orEmpty())
        // The virtual number service has its own details screen
        if (service.serviceId == "409317") {
            _redirectToVirtualNumberMoreInfo.value =
                hashMapOf("ARG_SERVICE_TYPE" to ParcelableString("virtualNumber"))
        } else {
            _redirectToServiceMoreInfo.value =
                hashMapOf(
                    "MY_SERVICES_SERVICE_MORE_INFO_DETAILS" to service,
                    "ARG_MY_SERVICES_QUALITY" to UIUserService(true),
                )
        }
    }

    /**
     * Only the "connectService" action opens a dialog; any other action name is ignored without
     * analytics.
     */
    fun showConnectionDialogs(actionWithArgs: Pair<String, ActionArgs>) {
        when (actionWithArgs.first) {
            "connectService" -> {
                servicesAnalytics.allServicesConnectClick(actionWithArgs.second.serviceId, null)
                // Publishes on the base class's dialog event, keyed by the service id taken from
                // the arguments.
                mShowConnectDialog.value = Pair(actionWithArgs.second.serviceId, actionWithArgs.second)
            }
        }
    }

    /**
     * The use case returns a pair of flags, and only the second one decides the reload. For
     * example, (true, true) reloads with the shimmer and then stores (true, false), so one change
     * triggers one reload.
     */
    fun checkForInformingServiceChanged() {
        val changedData = isServiceDataChangedUseCase.execute()
        val prevState = changedData.first
        val currentState = changedData.second
        if (currentState) {
            getUserServices(true)
            setServiceDataChangedUseCase.execute(prevState to false)
        }
    }
}
