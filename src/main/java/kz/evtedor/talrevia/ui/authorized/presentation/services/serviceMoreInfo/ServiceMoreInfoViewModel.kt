/*
 * Holds the state of the service details screen. It takes the service item from the launching
 * intent, publishes its details, conditions, status and button texts as LiveData events, and turns
 * button clicks into dialog requests through the base view model. Refreshes refetch the service by
 * its current id and republish it. After a success response, onUpdateData also reports to
 * SetServiceDataChangedUseCase that service data changed. serviceDetails is the shared source of
 * the current id, action and action arguments.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.serviceMoreInfo

import android.content.Intent

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData

import com.belrevo.core_application.utils.event.SingleLiveEvent

import kz.talrevia.service.api.analytics.ServicesAnalytics
import kz.talrevia.service.api.feature.service.domain.repository.ServiceRepository
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.data.models.ServiceConditionDTO
import kz.evtedor.talrevia.ui.authorized.data.models.ServicesDTO
import kz.evtedor.talrevia.ui.authorized.domain.GetServiceByItemUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetUserServicesUseCase
import kz.evtedor.talrevia.ui.authorized.domain.SetServiceDataChangedUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.services.base.BaseServiceViewModel
import kz.zalvafen.core.domain.error.ErrorMessageFactory
import kz.zalvafen.core.domain.resource.ResourceManager

/**
 * The launcher's categoryId, or an empty string when it is null, becomes the base class's category
 * id used in analytics calls.
 */
class ServiceMoreInfoViewModel(
    private val getServiceByItemUseCase: GetServiceByItemUseCase,
    getUserServicesUseCase: GetUserServicesUseCase,
    private val setServiceDataChangedUseCase: SetServiceDataChangedUseCase,
    servicesAnalytics: ServicesAnalytics,
    serviceRepository: ServiceRepository,
    resourceManager: ResourceManager,
    errorMessageFactory: ErrorMessageFactory,
    private val launcher: ServiceMoreInfoLauncher)
    : BaseServiceViewModel(
    getServiceByItemUseCase,
    getUserServicesUseCase,
    serviceRepository,
    resourceManager,
    errorMessageFactory,
    servicesAnalytics,
    launcher.categoryId.orEmpty()) {
    /**
     * Set only from the intent, and read only by applyItemDetails.
     */
    private var item: ServicesDTO? = null

    private val _serviceDetails = SingleLiveEvent<ServicesDTO?>()
    val serviceDetails: LiveData<ServicesDTO?>
        get() = _serviceDetails

    private val _showConditions = SingleLiveEvent<ServiceConditionDTO?>()
    val showConditions: LiveData<ServiceConditionDTO?>
        get() = _showConditions

    private val _navigateBack = SingleLiveEvent<Unit>()
    val navigateBack: LiveData<Unit>
        get() = _navigateBack

    internal val _isDataLoaded = SingleLiveEvent<Boolean>()
    val isDataLoaded: LiveData<Boolean>
        get() = _isDataLoaded

    private val _showDisconnectButton = SingleLiveEvent<String?>()
    val showDisconnectButton: LiveData<String?>
        get() = _showDisconnectButton

    private val _showConnectButton = SingleLiveEvent<String?>()
    val showConnectButton: LiveData<String?>
        get() = _showConnectButton

    private val _status = SingleLiveEvent<Boolean>()
    val status: LiveData<Boolean>
        get() = _status

    /**
     * Does nothing when the intent or its extras are null. The details item is applied only when
     * its key is present. One of two analytics events is sent depending on whether
     * ARG_MY_SERVICES_QUALITY is present.
     */
    fun onViewCreated(intent: Intent?) {
        intent?.extras?.let {
            if (it.containsKey("MY_SERVICES_SERVICE_MORE_INFO_DETAILS")) {
                item = it.getParcelable("MY_SERVICES_SERVICE_MORE_INFO_DETAILS")
                applyItemDetails()
            }

            if(it.containsKey("ARG_MY_SERVICES_QUALITY")){
                sendAnalyticalSimpleEvent("serviceInfoMainUser", javaClass.simpleName)
            } else {
                sendAnalyticalSimpleEvent("serviceInfo", javaClass.simpleName)
            }
        }
    }

    /**
     * connectService requests the connect dialog and disconnectService the disconnect one, each
     * with the service id and action arguments after logging analytics. Any other action, a null
     * action or a null service id does nothing.
     */
    fun onStatusButtonClicked() {
        when (serviceDetails.value?.action) {
            "connectService" -> {
                serviceDetails.value?.serviceId?.let { serviceId ->
                    servicesAnalytics.allServiceDetailsConnectClick(serviceId,categoryId)
                    mShowConnectDialog.value = Pair(serviceId, serviceDetails.value?.actionArgs)
                }
            }

            "disconnectService" -> {
                serviceDetails.value?.serviceId?.let { serviceId ->
                    servicesAnalytics.allServiceDetailsDisconnectClick(serviceId,categoryId)
                    mShowDisconnectDialog.value = Pair(serviceId, serviceDetails.value?.actionArgs)
                }
            }
        }
    }

    /**
     * The whole current details object goes to the conditions screen under MY_SERVICES_CONDITION;
     * analytics gets an empty id when no details are loaded yet.
     */
    fun onRedirectToServiceCondition() {
        servicesAnalytics.allServiceDetailsConditionsClick(serviceDetails.value?.serviceId ?: "", categoryId)
        redirectToFragment(
            R.id.action_more_info_to_service_condition,
            bundleOf("MY_SERVICES_CONDITION" to serviceDetails.value)
        )
    }

    /**
     * Refetches by the current service id, or by an empty id before any details exist. In the
     * callback, a non-null result is republished and the alert is shown only when it is non-empty.
     * isDataLoaded is set true even when the result is null, so the spinner still stops.
     */
    fun onGetServiceUpdateByItem(alert: String) {
        val serviceId:String = serviceDetails.value?.serviceId ?: ""
        getServiceByItemUseCase.execute(serviceId) { item ->
            item?.let { controlData(it) }
            if (alert.isNotEmpty()) showSuccessMessage(alert)
            _isDataLoaded.value = true
        }
    }

    fun onUpdateData(alert: String) {
        // informOtherFragments runs once execute returns, not from its callback, so other screens
        // are notified whether or not the refetch yields an item.
        onGetServiceUpdateByItem(alert)
        informOtherFragments()
    }

    /**
     * Buttons are set only here, from the intent's item; refreshes go through controlData alone
     * and keep the buttons they had.
     */
    private fun applyItemDetails() {
        item?.apply {
            controlData(this)
            controlButton(this)
        }
    }

    /**
     * Details are always republished, but conditions and status are published only when non-null.
     * A refetched item without them therefore leaves the earlier conditions row and status on
     * screen.
     */
    internal fun controlData(data: ServicesDTO) {
        with(data) {
            // вывод инфо о сервисе
            _serviceDetails.value = this
            // условия
            details?.showConditions?.let { _showConditions.value = it }
            // статус
            active?.let { _status.value = it }
        }
    }

    /**
     * Any action other than disconnectService, including null, shows the connect button; both
     * labels come from details.button, which may be null.
     */
    private fun controlButton(item: ServicesDTO) {
        if (item.action == "disconnectService") {
            _showDisconnectButton.value = item.details?.button
        } else if (item.action != "disconnectService") {
            _showConnectButton.value = item.details?.button
        }
    }

    /**
     * Sends a fixed pair of true flags to the data-changed use case.
     */
    private fun informOtherFragments() {
        setServiceDataChangedUseCase.execute(Pair(first = true, second = true))
    }
}
