/*
 * Loads call detailing for the virtual number and publishes both the list and the virtual-number
 * info. It can also plug a service and then reload. onRefresh stores the period from the bundle
 * and requests details, and the callback takes the second and third parts of the result.
 * onFreeServicesSwitchChecked filters detailsList the same way as the main-number screen. It does
 * not remember the switch, so a reload publishes the unfiltered list.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.calls.tabs

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LiveData

import com.belrevo.core_application.presentation.viewModel.CoreAndroidLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent

import kz.evtedor.talrevia.ui.authorized.data.models.InfoVirtualDTO
import kz.evtedor.talrevia.ui.authorized.domain.GetDetailingDetailUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetPhoneNumberUseCase
import kz.evtedor.talrevia.ui.authorized.domain.SetServicesPlugUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.model.UIDetailItem
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.model.DetailingDetailARG

class VirtualNumberDetailingViewModel(
    private val getPhoneNumberUseCase: GetPhoneNumberUseCase,
    private val getDetailingDetailUseCase: GetDetailingDetailUseCase,
    private val servicesPlugUseCase: SetServicesPlugUseCase,
    application: Application
) : CoreAndroidLaunchViewModel(application, getDetailingDetailUseCase) {
    private val _detailingItemData = SingleLiveEvent<List<Any>>()
    val detailingItemData: LiveData<List<Any>>
        get() = _detailingItemData

    /**
     * Carries the InfoVirtualDTO from each load.
     */
    private val _updateView = SingleLiveEvent<InfoVirtualDTO>()
    val updateView: LiveData<InfoVirtualDTO>
        get() = _updateView

    private val _isDataLoaded = SingleLiveEvent<Boolean>()
    val isDataLoaded: LiveData<Boolean>
        get() = _isDataLoaded

    /**
     * Kept so plugService can reload the same period; it stays null until onRefresh finds the
     * argument.
     */
    private var detailingData: DetailingDetailARG? = null
    private var detailsList: List<Any> = listOf()

    fun onRefresh(arguments: Bundle) {
        if (arguments.containsKey("ARG_DETAILING_TYPE_AND_PERIOD")) {
            detailingData =
                arguments.getParcelable("ARG_DETAILING_TYPE_AND_PERIOD")
            detailingData?.let {
                getDetailingDetail(
                    detailType = it.type,
                    periodStart = it.startPeriod,
                    periodEnd = it.endPeriod
                )
            }
        }
    }

    /**
     * The days the screen shows before any load, kept so the free-services switch filters them too.
     */
    fun onDaysShown(days: List<Any>) {
        detailsList = days
    }

    /**
     * The id is sent as a string. After success, any returned message is shown and the detail is
     * fetched again for the stored period. If no period is stored, nothing is reloaded.
     */
    fun plugService(serviceId: Long) {
        launch(
            request = {
                servicesPlugUseCase.execute(serviceId.toString())
            },
            onSuccess = {
                it?.let { data ->
                    data.message?.let { msg ->
                        showSuccessMessage(message = msg)
                    }
                }

                detailingData?.let {
                    getDetailingDetail(
                        detailType = it.type,
                        periodStart = it.startPeriod,
                        periodEnd = it.endPeriod
                    )
                }
            }
        )
    }

    private fun getDetailingDetail(
        detailType: String,
        periodStart: String,
        periodEnd: String
    ) {
        _isDataLoaded.value = false
        // A missing phone number is sent as an empty msisdn.
        getDetailingDetailUseCase.execute(
            mapOf(
                "type" to detailType,
                "periodStart" to periodStart,
                "periodEnd" to periodEnd,
                "msisdn" to (getPhoneNumberUseCase.execute().orEmpty())
            )
        ) { result ->
            val (_, preparedDetail, infoVirtualDTO) = result
            // Replaces any list set by onDaysShown, and the switch filter is not reapplied here.
            detailsList = preparedDetail
            _detailingItemData.value = detailsList
            _updateView.value = infoVirtualDTO
            _isDataLoaded.value = true
        }
    }

    fun onFreeServicesSwitchChecked(isChecked: Boolean) {
        _isDataLoaded.value = false
        // With an empty list, only the isDataLoaded false-then-true pair is sent.
        if (detailsList.isNotEmpty()) {
            if (isChecked) {
                val newList = mutableListOf<Any>()
                var header: Any? = null
                var hasPaidItems = false
                // Entries that are not UIDetailItem act as headers. A header is removed when no
                // paid UIDetailItem follows it before the next header or the end. Example: [H1,
                // free a, H2, paid b] gives [H2, b].
                for (item in detailsList) {
                    if (item is UIDetailItem) {
                        if (!item.chargeless) {
                            newList.add(item)
                            hasPaidItems = true
                        }
                    } else {
                        // Drop the previous header when none of its items were kept
                        if (!hasPaidItems) {
                            // remove drops the first element equal to header.
                            header?.let { newList.remove(it) }
                        }
                        newList.add(item)
                        header = item
                        hasPaidItems = false
                    }
                }
                if (!hasPaidItems) {
                    // Closes the last group, which no later header does.
                    header?.let { newList.remove(it) }
                }
                _detailingItemData.value = newList
                _isDataLoaded.value = true
                return
            } else {
                // Switching off republishes the list as loaded.
                _detailingItemData.value = detailsList
            }
        }
        _isDataLoaded.value = true
    }
}
