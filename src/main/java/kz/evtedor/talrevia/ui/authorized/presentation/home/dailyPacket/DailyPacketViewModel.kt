/*
 * Drives a screen that shows one of two services, chosen by a service type read from the screen's
 * arguments, and lets the user toggle the service's auto-reconnect state. onViewCreated loads the
 * service through the matching use case and publishes its title, description, number, price,
 * options, resource sections and status through one-shot live events. A switcher click asks the
 * screen for a confirmation dialog. onConfirmButtonClick then sends the toggle request and, only
 * on success, inverts autoReconnect before refreshing the status text and button. The status texts
 * and serviceDetails are filled only by the load callbacks, so they stay empty or null until a
 * load has completed.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.LiveData

import com.belrevo.core_application.data.models.ParcelableString
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent

import java.util.LinkedHashMap

import kz.evtedor.talrevia.common.StubDataHolder
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.data.models.ActionArgsVirtualNumberDTO
import kz.evtedor.talrevia.ui.authorized.data.models.DailyPackageSettingsRequestDTO
import kz.evtedor.talrevia.ui.authorized.domain.DailyPackageSettingsUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetDailyPackageUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetPhoneNumberUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetVirtualNumberUseCase
import kz.evtedor.talrevia.ui.authorized.domain.SetServicesPlugUseCase
import kz.evtedor.talrevia.ui.authorized.domain.SetServicesUnPlugUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.model.UIBaseDailyPacket
import kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.model.UIDailyPacketData
import kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.model.UIOptionsItem
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.ActionData
import kz.evtedor.talrevia.ui.authorized.presentation.home.refillBalance.BalanceRefillActivity
import kz.evtedor.talrevia.ui.widgets.CustomSwitcherButton

class DailyPacketViewModel(
    private val getPhoneNumberUseCase: GetPhoneNumberUseCase,
    private val getDailyPackageUseCase: GetDailyPackageUseCase,
    private val getVirtualNumberUseCase: GetVirtualNumberUseCase,
    private val dailyPackageSettingsUseCase: DailyPackageSettingsUseCase,
    private val servicesPlugUseCase: SetServicesPlugUseCase,
    private val servicesUnPlugUseCase: SetServicesUnPlugUseCase,
    private val stubDataHolder: StubDataHolder
) : CoreLaunchViewModel(
    getDailyPackageUseCase,
    getVirtualNumberUseCase
) {
    /**
     * Holds the current auto-reconnect state, as loaded or as last confirmed by a successful
     * toggle. Requests are built from its inverse, and it flips only in onSuccess, so a failed
     * request leaves it unchanged.
     */
    var autoReconnect: Boolean = false

    /**
     * Set once from the arguments. Only "dailyPackage" and "virtualNumber" trigger a load or a
     * dialog. With any other value, or null, nothing loads and a switcher click does nothing, but
     * onConfirmButtonClick still takes the virtual number branch.
     */
    private var serviceType: String? = null
    /**
     * Both texts are empty until the load callbacks set them, just before the first
     * updateStatusViews call there.
     */
    private var autoReconnectOffText: String = ""
    private var autoReconnectOnText: String = ""

    /**
     * Each load callback posts true through postValue, so it may reach observers after the values
     * that the same callback sets directly.
     */
    private val _isStubDataLoaded = SingleLiveEvent<Boolean>()
    val isStubDataLoaded: LiveData<Boolean>
        get() = _isStubDataLoaded

    private val _title = SingleLiveEvent<String>()
    val title: LiveData<String>
        get() = _title

    private val _description = SingleLiveEvent<String>()
    val description: LiveData<String>
        get() = _description

    private val _virtualNumber = SingleLiveEvent<String>()
    val virtualNumber: LiveData<String>
        get() = _virtualNumber

    private val _price = SingleLiveEvent<String>()
    val price: LiveData<String>
        get() = _price

    private val _statusText = SingleLiveEvent<String>()
    val statusText: LiveData<String>
        get() = _statusText

    private val _optionsListData = SingleLiveEvent<List<UIOptionsItem>>()
    val optionsListData: LiveData<List<UIOptionsItem>>
        get() = _optionsListData

    /**
     * Keyed by a triple of strings; being a LinkedHashMap, it keeps the sections in the order they
     * were inserted.
     */
    private val _packageListData =
        SingleLiveEvent<LinkedHashMap<Triple<String, String, String>, List<UIBaseDailyPacket>>>()
    val packageListData: LiveData<LinkedHashMap<Triple<String, String, String>, List<UIBaseDailyPacket>>>
        get() = _packageListData

    private val _statusButton = SingleLiveEvent<CustomSwitcherButton.Status>()
    val statusButton: LiveData<CustomSwitcherButton.Status>
        get() = _statusButton

    private val _showDailyPackageDialog = SingleLiveEvent<Boolean>()
    val showDailyPackageDialog: LiveData<Boolean>
        get() = _showDailyPackageDialog

    private val _showVirtualNumberDialog = SingleLiveEvent<ActionArgsVirtualNumberDTO>()
    val showVirtualNumberDialog: LiveData<ActionArgsVirtualNumberDTO>
        get() = _showVirtualNumberDialog

    /**
     * Set only by the virtualNumber load callback. It is read back through .value for its id on
     * confirm and its actionArgs on a switcher click.
     */
    private val _serviceDetails = SingleLiveEvent<UIDailyPacketData>()
    private val serviceDetails: LiveData<UIDailyPacketData>
        get() = _serviceDetails

    /**
     * Emits a fresh Any() as a bare signal with no payload.
     */
    private val _showRoamingAlert = SingleLiveEvent<Any>()
    val showRoamingAlert: LiveData<Any>
        get() = _showRoamingAlert

    private val _showActivity = SingleLiveEvent<ActionData<Parcelable>>()
    val showActivity: LiveData<ActionData<Parcelable>>
        get() = _showActivity

    /**
     * Returns without loading when the bundle is null or lacks the key. The daily package branch
     * sends its analytics event and checks roaming right after starting the request, not after the
     * result arrives.
     */
    fun onViewCreated(bundle: Bundle?) {
        if (bundle == null || !bundle.containsKey("ARG_SERVICE_TYPE")) return

            serviceType = bundle.getParcelable<ParcelableString>("ARG_SERVICE_TYPE")?.value

            when (serviceType) {
                "dailyPackage" -> {
                    getDailyPackageUseCase.execute(getPhoneNumberUseCase.execute()) {
                        _isStubDataLoaded.postValue(true)

                        autoReconnect = it.settings.autoReconnect
                        // Both status texts must be set before updateStatusViews runs below,
                        // because that method publishes whichever text matches the state;
                        // reversing the order would publish an empty string.
                        autoReconnectOnText = it.subtitleVariants.autoReconnectOn ?: ""
                        autoReconnectOffText = it.subtitleVariants.autoReconnectOff ?: ""
                        _title.value = it.title
                        _description.value = it.description
                        _virtualNumber.value = it.number ?: ""
                        _price.value = it.price
                        updateStatusViews(autoReconnect)
                        _optionsListData.value = it.options ?: emptyList()
                        _packageListData.value = it.resourceSections
                    }
                    sendAnalyticalSimpleEvent(
                        "dailyPackageMainUser",
                        javaClass.simpleName
                    )
                    checkRoamingStatus()
                }
                "virtualNumber" -> {
                    getVirtualNumberUseCase.execute(getPhoneNumberUseCase.execute()) { uiDailyPacketData ->
                        _isStubDataLoaded.postValue(true)

                        autoReconnect = uiDailyPacketData.settings.autoReconnect
                        autoReconnectOnText = uiDailyPacketData.subtitleVariants.autoReconnectOn ?: ""
                        autoReconnectOffText = uiDailyPacketData.subtitleVariants.autoReconnectOff ?: ""
                        _title.value = uiDailyPacketData.title
                        _description.value = uiDailyPacketData.description
                        _virtualNumber.value = uiDailyPacketData.number ?: ""
                        _price.value = uiDailyPacketData.price
                        // Only this branch stores the full data, so confirm and switcher actions
                        // for a virtual number depend on this callback having run.
                        _serviceDetails.value = uiDailyPacketData
                        updateStatusViews(autoReconnect)
                        _optionsListData.value = uiDailyPacketData.options ?: emptyList()
                        _packageListData.value = uiDailyPacketData.resourceSections
                    }
                }
            }
    }

    /**
     * Any type other than "dailyPackage" takes the virtual number branch. If serviceDetails or its
     * id is null, no request is sent and the button keeps its current state.
     */
    fun onConfirmButtonClick() {
        if (serviceType == "dailyPackage") {
            setDailyPackageSettings()
        } else {
            serviceDetails.value?.id?.let { id ->
                setVirtualNumberSettings(id)
            }
        }
    }

    /**
     * The daily package dialog receives the current autoReconnect value. The virtual number dialog
     * receives the loaded actionArgs, or null if nothing has loaded yet.
     */
    fun onSwitcherButtonClicked() {
        when (serviceType) {
            "dailyPackage" -> {
                _showDailyPackageDialog.value = autoReconnect
            }
            "virtualNumber" -> {
                _showVirtualNumberDialog.value = serviceDetails.value?.actionArgs
            }
        }
    }

    /**
     * Marks the button as in progress, then requests the opposite of the current state for the
     * phone number, using an empty string if there is none. For example, with autoReconnect false
     * the request carries true. On success the flag becomes true and the screen shows the on text
     * with CONNECTED; on error it stays false and the button returns to DISCONNECTED.
     */
    private fun setDailyPackageSettings() {
        _statusButton.value = CustomSwitcherButton.Status.IN_PROGRESS
        launchWithError(
            request = {
                dailyPackageSettingsUseCase.execute(
                    DailyPackageSettingsRequestDTO(
                        getPhoneNumberUseCase.execute().orEmpty(),
                        !autoReconnect
                    )
                )
            },
            onSuccess = {
                autoReconnect = !autoReconnect
                showSuccessMessage(it?.message.orEmpty())
                updateStatusViews(autoReconnect)
            },
            onError = {
                showError(it.orEmpty())
                updateStatusViews(autoReconnect)
            }
        )
    }

    /**
     * Unlike the daily package flow, this picks one of two calls from the current state: true
     * unplugs the service and false plugs it. Afterwards the outcome handling matches
     * setDailyPackageSettings.
     */
    private fun setVirtualNumberSettings(serviceId: String) {
        _statusButton.value = CustomSwitcherButton.Status.IN_PROGRESS
        launch(
            request = {
                if (autoReconnect) {
                    servicesUnPlugUseCase.execute(serviceId)
                } else {
                    servicesPlugUseCase.execute(serviceId)
                }
            },
            onSuccess = {
                autoReconnect = !autoReconnect
                showSuccessMessage(it?.message.orEmpty())
                updateStatusViews(autoReconnect)
            },
            onError = {
                showError(it.orEmpty())
                updateStatusViews(autoReconnect)
            }
        )
    }

    /**
     * Reads the roaming flag from stubDataHolder at the moment of the call and signals only when
     * it is true.
     */
    private fun checkRoamingStatus() {
        if (stubDataHolder.isRoaming) {
            _showRoamingAlert.value = Any()
        }
    }

    /**
     * The parameter shadows the property, and every caller passes the property. True maps to the
     * on text and CONNECTED, false to the off text and DISCONNECTED. This call also replaces the
     * IN_PROGRESS state set before a request.
     */
    private fun updateStatusViews(autoReconnect: Boolean) {
        if (autoReconnect) {
            _statusText.value = autoReconnectOnText
            _statusButton.value = CustomSwitcherButton.Status.CONNECTED
        } else {
            _statusText.value = autoReconnectOffText
            _statusButton.value = CustomSwitcherButton.Status.DISCONNECTED
        }
    }


    /**
     * Action logic
     */

    fun doAction(action: String) {
        // Only "replenishBalance" is handled, and any other action is ignored. It posts the refill
        // activity's canonical class name with null arguments for the screen to open.
        when (action) {
            "replenishBalance" -> _showActivity.postValue(
                ActionData(
                    BalanceRefillActivity::class.java.canonicalName,
                    null
                )
            )
        }
    }

}
