/*
 * Loads detail items for a type and period read from a parcelable argument, keeps the unfiltered
 * result, and emits it to the fragment. The free-services switch either re-emits the full list or
 * a copy with chargeless items removed and empty headers dropped. The switch state is remembered,
 * so a later load re-applies the filter. Each emission is wrapped in loading false/true updates,
 * which the fragment shows as a shimmer.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.ui

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import com.belrevo.core_application.presentation.viewModel.CoreAndroidLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import kz.talrevia.detailing.api.root.analytics.DetailingAnalytics
import kz.evtedor.talrevia.ui.authorized.domain.GetDetailingDetailUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetPhoneNumberUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.model.UIDetailItem
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.model.DetailingDetailARG

class DetailingByTypeViewModel(
    private val getPhoneNumberUseCase: GetPhoneNumberUseCase,
    private val getDetailingDetailUseCase: GetDetailingDetailUseCase,
    private val detailingAnalytics: DetailingAnalytics,
    application: Application,
) : CoreAndroidLaunchViewModel(application) {

    private var detailingData: DetailingDetailARG? = null

    /**
     * The pair holds the items to show and whether the switcher should be visible.
     */
    private val _detailingDetailItemData =
        SingleLiveEvent<Pair<List<Any>, Boolean>>()
    val detailingDetailItemData: LiveData<Pair<List<Any>, Boolean>>
        get() = _detailingDetailItemData
    private val _setToolbarTitle = SingleLiveEvent<String>()
    val setToolbarTitle: LiveData<String>
        get() = _setToolbarTitle
    private val _isDataLoaded = SingleLiveEvent<Boolean>()
    fun isDataLoaded(): LiveData<Boolean> {
        return _isDataLoaded
    }

    /**
     * This keeps the last unfiltered result, which every switch change filters from.
     */
    private var detailsList = listOf<Any>()

    /**
     * Last state of the free-services switch, reapplied when the data is loaded again.
     */
    private var isFreeServicesSwitchChecked = false

    fun onViewCreated(arguments: Bundle) {
        // If the key is missing or the parcelable is null, nothing is loaded and no title is set.
        if (arguments.containsKey("ARG_DETAILING_TYPE_AND_PERIOD")) {
            detailingData =
                arguments.getParcelable("ARG_DETAILING_TYPE_AND_PERIOD")
            detailingData?.let { data ->
                _setToolbarTitle.value = data.spendingType
                getDetailingDetail(data.type, data.startPeriod, data.endPeriod)
            }
        }
    }

    private fun getDetailingDetail(
        detailType: String,
        periodStart: String,
        periodEnd: String
    ) {
        _isDataLoaded.value = false
        // The request map also carries the number from getPhoneNumberUseCase, which is read at
        // call time.
        getDetailingDetailUseCase.execute(
            mapOf(
                "type" to detailType,
                "periodStart" to periodStart,
                "periodEnd" to periodEnd,
                "msisdn" to getPhoneNumberUseCase.execute()
            )
        ) { (list, _) ->
            kotlin.run {
                // Only the list part of the result is used.
                detailsList = list
                _detailingDetailItemData.value =
                    Pair(detailsList, detailsList.isNotEmpty())
                _isDataLoaded.value = true
                // The full list has already been emitted, so with the switch on, observers first
                // get the full list and then the filtered one.
                if (isFreeServicesSwitchChecked) emitDetails(true)
            }
        }
    }

    fun onFreeServicesSwitchChecked(isChecked: Boolean) {
        isFreeServicesSwitchChecked = isChecked
        // If no argument was loaded, the tab name is "unknown" and the type is an empty string.
        detailingAnalytics.switchFreeServicesClick(
            getTabName(detailingData?.tabPage),
            detailingData?.type ?: "",
            isChecked
        )
        emitDetails(isChecked)
    }

    private fun emitDetails(isChecked: Boolean) {
        _isDataLoaded.value = false
        // For an empty list nothing is emitted; only the loading flag toggles back to true.
        if (detailsList.isNotEmpty()) {
            kotlin.run {
                if (isChecked) {
                    // Keep only paid items; drop headers left without any item below them
                    val listToEmit = mutableListOf<Any>()
                    // Any non-item entry is treated as a header; isNeededHeader records whether a
                    // paid item has followed the current header.
                    var previousHeader: Any? = null
                    var isNeededHeader = false
                    // Example: [H1, paid a, H2, free b, H3, free c]. At H2 H1 stays because a is
                    // paid. At H3, H2 is removed because b is free. After the loop H3 is removed,
                    // which leaves [H1, a].
                    detailsList.forEach {
                        when (it) {
                            is UIDetailItem -> {
                                if (!it.chargeless) {
                                    listToEmit.add(it)
                                    isNeededHeader = true
                                }
                            }
                            else -> {
                                if (!isNeededHeader)
                                    listToEmit.remove(previousHeader)
                                listToEmit.add(it)
                                previousHeader = it
                                isNeededHeader = false
                            }
                        }
                    }
                    // This drops a trailing header that has no paid item after it.
                    if (!isNeededHeader)
                        listToEmit.remove(previousHeader)
                    _detailingDetailItemData.value = Pair(listToEmit, true)
                    _isDataLoaded.value = true
                    // The loaded flag is already set above, so the return skips the final update.
                    return
                } else
                    _detailingDetailItemData.value = Pair(detailsList, true)
            }
        }
        _isDataLoaded.value = true
    }

    /**
     * This maps the tab position to the name sent with the switch analytics event; null or any
     * other value gives "unknown".
     */
    private fun getTabName(tabPosition: Int?): String = when (tabPosition) {
        0 -> "today"
        1 -> "7days"
        2 -> "30days"
        3 -> "period"
        else -> "unknown"
    }
}
