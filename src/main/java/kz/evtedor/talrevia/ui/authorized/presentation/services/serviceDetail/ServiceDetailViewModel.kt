/*
 * Drives the screen that lists one category's services. It loads them for the user's phone number
 * and exposes the title, list, loading flag and navigation requests as LiveData. onViewCreated
 * must run first with the category bundle, because it fills serviceCategoryId, which every later
 * load reads. Every load goes through getServicesByCategory, whose callback either posts the list
 * or asks for the try-again layout. Clicks are sent to analytics and then routed by service id. A
 * shared pair of change flags, read and written through two use cases, decides when the list
 * reloads.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.serviceDetail

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.LiveData

import com.belrevo.core_application.data.models.ParcelableString
import com.belrevo.core_application.utils.event.SingleLiveEvent

import kz.talrevia.service.api.analytics.ServicesAnalytics
import kz.talrevia.service.api.feature.service.domain.repository.ServiceRepository
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.data.models.ServicesDTO
import kz.evtedor.talrevia.ui.authorized.data.models.roaming.ActionArgs
import kz.evtedor.talrevia.ui.authorized.domain.GetPhoneNumberUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetServiceByItemUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetServicesByCategoryUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetUserServicesUseCase
import kz.evtedor.talrevia.ui.authorized.domain.IsServiceDataChangedUseCase
import kz.evtedor.talrevia.ui.authorized.domain.SetServiceDataChangedUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.services.base.BaseServiceViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.services.model.CategoryDetailARG
import kz.evtedor.talrevia.ui.authorized.presentation.services.serviceMoreInfo.ServiceMoreInfoLauncher
import kz.zalvafen.core.domain.error.ErrorMessageFactory
import kz.zalvafen.core.domain.resource.ResourceManager

/**
 * The data argument supplies both the category id passed to the base class and the title shown in
 * onViewCreated.
 */
class ServiceDetailViewModel(
    private val getPhoneNumberUseCase: GetPhoneNumberUseCase,
    private val getServiceByCategoryUseCase: GetServicesByCategoryUseCase,
    getUserServicesUseCase: GetUserServicesUseCase,
    private val setServiceDataChangedUseCase: SetServiceDataChangedUseCase,
    private val isServiceDataChangedUseCase: IsServiceDataChangedUseCase,
    serviceByItemUseCase: GetServiceByItemUseCase,
    servicesAnalytics: ServicesAnalytics,
    serviceRepository: ServiceRepository,
    resourceManager: ResourceManager,
    errorMessageFactory: ErrorMessageFactory,
    private val data: CategoryDetailARG
) : BaseServiceViewModel(
    serviceByItemUseCase,
    getUserServicesUseCase,
    serviceRepository,
    resourceManager,
    errorMessageFactory,
    servicesAnalytics,
    data.categoryId
) {

    /**
     * The second value is true when the loaded list is empty, so an empty result posts (emptyList,
     * true).
     */
    private val _services = SingleLiveEvent<Pair<List<Any>, Boolean>>()
    val services: LiveData<Pair<List<Any>, Boolean>> = _services

    private val _serviceTitle = SingleLiveEvent<String>()
    val serviceTitle: LiveData<String> = _serviceTitle

    private val _isDataLoaded = SingleLiveEvent<Boolean>()
    val isDataLoaded: LiveData<Boolean> = _isDataLoaded

    private val _showTryAgainLayout = SingleLiveEvent<Unit>()
    val showTryAgainLayout: LiveData<Unit> = _showTryAgainLayout

    private val _redirectToServiceMoreInfo = SingleLiveEvent<HashMap<String, Parcelable>>()
    val redirectToServiceMoreInfo: LiveData<HashMap<String, Parcelable>> = _redirectToServiceMoreInfo

    private val _redirectToVirtualNumberMoreInfo = SingleLiveEvent<HashMap<String, Parcelable>>()
    val redirectToVirtualNumberMoreInfo: LiveData<HashMap<String, Parcelable>> =
        _redirectToVirtualNumberMoreInfo

    private val _showAlga = SingleLiveEvent<Unit>()
    val showAlga: LiveData<Unit> = _showAlga

    // data
    private var serviceCategoryId: String? = null

    fun onViewCreated(bundle: Bundle) {
        // Without this key nothing is set or loaded, so the title stays unset and
        // serviceCategoryId stays null.
        if (bundle.containsKey("ARG_SERVICE_CATEGORY_DATA")) {
            _serviceTitle.value = data.categoryName
            serviceCategoryId = categoryId

            getServicesByCategory(true)

            // The match ignores case, so "Internet" counts; a null categoryId gives false, because
            // equals on null returns false.
            if (categoryId?.lowercase().equals("internet")) {
                sendAnalyticalSimpleEvent(
                    "availableServicesInternetMainUser", javaClass.simpleName
                )
            }

            if (isFromRoaming()) {
                sendAnalyticalSimpleEvent("servicesSearchMainUser", javaClass.simpleName)
            }
        }
    }

    fun getServicesByCategory(isShimmerEnable: Boolean) {
        // With false the loading flag is left as it was, so a refresh can reload without showing
        // the shimmer again.
        if (isShimmerEnable) _isDataLoaded.value = false

        val phoneNumber = getPhoneNumberUseCase.execute()

        getServiceByCategoryUseCase.execute(phoneNumber to (serviceCategoryId ?: "")) {
            // A null list means the load failed: the try-again event fires, and isDataLoaded stays
            // false if this call set it.
            it?.let {
                _services.value = it to it.isEmpty()
                _isDataLoaded.value = true
            } ?: run {
                _showTryAgainLayout.value = Unit
            }
        }
    }

    fun onBtnClick(actionWithArgs: Pair<String, ActionArgs>) {
        // Analytics is sent for every click, before the branch, with an empty category when
        // categoryId is null.
        servicesAnalytics.allServicesConnectClick(actionWithArgs.second.serviceId, categoryId ?: "")

        // This id fires the showAlga event instead of the connect dialog.
        if (actionWithArgs.second.serviceId == "414564") {
            _showAlga.value = Unit
        } else {
            showConnectionDialog(actionWithArgs)
        }
    }

    fun redirectToServiceMoreInfo(service: ServicesDTO) {
        servicesAnalytics.allServicesMoreClick(service.serviceId ?: "", categoryId ?: "")

        // This id opens the virtual-number screen with only a type argument; other services pass
        // the whole DTO and a launcher built from categoryId.
        if (service.serviceId == "409317") {
            _redirectToVirtualNumberMoreInfo.value = hashMapOf(
                "ARG_SERVICE_TYPE" to ParcelableString("virtualNumber")
            )
        } else {
            _redirectToServiceMoreInfo.value = hashMapOf(
                "MY_SERVICES_SERVICE_MORE_INFO_DETAILS" to service,
                "SERVICE_MORE_INFO_LAUNCHER" to ServiceMoreInfoLauncher(categoryId)
            )
        }
    }

    fun checkForInformServiceData() {
        // The first flag says the list changed, the second that the number changed.
        val (isListChanged, isNumberChanged) = isServiceDataChangedUseCase.execute()

        if (isListChanged) {
            getServicesByCategory(true)

            // Only the list flag is cleared, after the reload has started; the number flag is
            // written back unchanged.
            setServiceDataChangedUseCase.execute(Pair(false, isNumberChanged))
        }
    }

    /**
     * Reloads with the shimmer, then sets both change flags to true, so a later
     * checkForInformServiceData on this view model would reload once more.
     */
    fun updateData() {
        getServicesByCategory(true)
        setInformServiceFragments()
    }

    // private
    private fun showConnectionDialog(actionWithArgs: Pair<String, ActionArgs>) {
        // Only the "connectService" action sets mShowConnectDialog, with the service id paired
        // with its args; any other action does nothing.
        when (actionWithArgs.first) {
            "connectService" -> mShowConnectDialog.value = actionWithArgs.second.serviceId to actionWithArgs.second
        }
    }

    /**
     * Unlike the internet check, this one is case-sensitive; a null categoryId gives false.
     */
    private fun isFromRoaming(): Boolean = categoryId.equals("roaming")

    private fun setInformServiceFragments() {
        // This local data hides the constructor property of the same name.
        val data = Pair(true, true)
        setServiceDataChangedUseCase.execute(data)
    }
}
