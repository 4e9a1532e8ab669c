/*
 * Loads call detailing for the main number and publishes it, optionally without chargeless items.
 * onRefresh takes the period from the arguments bundle and asks the use case for details. The
 * callback stores the first part of the result in detailsList, publishes it and reapplies the
 * filter if the switch is on. onFreeServicesSwitchChecked works only on detailsList, which
 * onDaysShown can also seed. It sets isDataLoaded to false before each publish and to true after
 * it.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.calls.tabs

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LiveData

import com.belrevo.core_application.presentation.viewModel.CoreAndroidLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent

import kz.evtedor.talrevia.ui.authorized.domain.GetDetailingDetailUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetPhoneNumberUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.model.UIDetailItem
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.model.DetailingDetailARG

class MainNumberDetailingViewModel(
    private val getPhoneNumberUseCase: GetPhoneNumberUseCase,
    private val getDetailingDetailUseCase: GetDetailingDetailUseCase,
    application: Application,
) : CoreAndroidLaunchViewModel(application, getDetailingDetailUseCase) {
    private val _detailingItemData = SingleLiveEvent<List<Any>>()
    val detailingItemData: LiveData<List<Any>>
        get() = _detailingItemData

    private val _isDataLoaded = SingleLiveEvent<Boolean>()
    val isDataLoaded: LiveData<Boolean>
        get() = _isDataLoaded

    private var detailingData: DetailingDetailARG? = null
    private var detailsList: List<Any> = listOf()
    /**
     * Remembered so that a later load reapplies the filter.
     */
    private var isFreeServicesSwitchChecked = false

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

    private fun getDetailingDetail(
        detailType: String,
        periodStart: String,
        periodEnd: String
    ) {
        _isDataLoaded.value = false
        getDetailingDetailUseCase.execute(
            mapOf(
                "type" to detailType,
                "periodStart" to periodStart,
                "periodEnd" to periodEnd,
                "msisdn" to getPhoneNumberUseCase.execute()
            )
        ) { result ->
            val (preparedDetail, _, _) = result

            detailsList = preparedDetail
            _detailingItemData.value = detailsList
            _isDataLoaded.value = true
            // With the switch on, observers get the full list first and then the filtered one.
            if (isFreeServicesSwitchChecked) onFreeServicesSwitchChecked(true)
        }
    }

    fun onFreeServicesSwitchChecked(isChecked: Boolean) {
        isFreeServicesSwitchChecked = isChecked
        _isDataLoaded.value = false
        // With an empty list nothing is published; only the isDataLoaded false-then-true pair goes
        // out.
        if (detailsList.isNotEmpty()) {
            if (isChecked) {
                val newList = mutableListOf<Any>()
                var header: Any? = null
                var hasPaidItems = false
                // Any item that is not a UIDetailItem counts as a header for the UIDetailItems
                // after it. Example: [H1, paid a, free b, H2, free c, H3, paid d] gives [H1, a,
                // H3, d]. H2 is removed when H3 arrives, because no paid item followed it.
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
                // Same check for the last header, which no later header closes.
                if (!hasPaidItems) {
                    header?.let { newList.remove(it) }
                }
                _detailingItemData.value = newList
                _isDataLoaded.value = true
                return
            } else {
                // Switching off restores the list as loaded, unfiltered.
                _detailingItemData.value = detailsList
            }
        }
        _isDataLoaded.value = true
    }
}
