/*
 * Holds the service the user tapped and turns a confirm tap into an analytics event plus a plug or
 * unplug request. onServiceClick stores the service and publishes its bottom sheet content, and
 * onUpperBtnClick then reads the first button's action from that stored service. If onServiceClick
 * was never called, onUpperBtnClick does nothing.
 */
package kz.zalvafen.roaming.impl.presentation.screen.form.suggestion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kz.zalvafen.core.domain.util.Event
import kz.zalvafen.roaming.impl.domain.model.RoamingDefaultService
import kz.zalvafen.roaming.impl.domain.model.common.RoamingBottomSheet
import kz.zalvafen.roaming.impl.presentation.analitycs.RoamingAnalytics

class ServiceSuggestionBottomSheetViewModel(private val roamingAnalytics: RoamingAnalytics) :
    ViewModel() {

    /**
     * Kept so the confirm handler has the service's id and title, not just its sheet content.
     */
    private var roamingDefaultService: RoamingDefaultService? = null

    private val _clickedService = MutableLiveData<RoamingBottomSheet>()
    val clickedService: LiveData<RoamingBottomSheet> = _clickedService

    private val _service = MutableLiveData<Event<PlugUnplugServiceData>>()
    val service: LiveData<Event<PlugUnplugServiceData>> = _service

    fun onServiceClick(defaultService: RoamingDefaultService) {
        _clickedService.value = defaultService.roamingBottomSheet
        this.roamingDefaultService = defaultService
    }

    fun onUpperBtnClick() {
        // Analytics gets an empty string for a missing action, while the emitted data keeps it
        // null.
        roamingDefaultService?.let { roamingDefaultService ->
            roamingDefaultService.roamingBottomSheet.buttons?.firstOrNull()?.action.also { action ->
                roamingAnalytics.onRoamingEventActionButtonClicked(
                    action = action ?: "",
                    serviceId = roamingDefaultService.id
                )
                _service.value = Event(
                    PlugUnplugServiceData(
                        serviceId = roamingDefaultService.id,
                        serviceName = roamingDefaultService.title,
                        action = action
                    )
                )
            }

        }
    }
}
