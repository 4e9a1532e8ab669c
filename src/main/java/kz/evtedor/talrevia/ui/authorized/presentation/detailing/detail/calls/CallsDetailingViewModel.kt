/*
 * Loads call detailing for one period. onViewCreated reads a DetailingDetailARG from the fragment
 * arguments, publishes its spendingType as the toolbar title, and then requests the detail for its
 * type and period. The phone number is added to that request. The result and a loading flag reach
 * the view through single-delivery events.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.calls

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import kz.evtedor.talrevia.ui.authorized.data.models.InfoVirtualDTO
import kz.evtedor.talrevia.ui.authorized.domain.GetDetailingDetailUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetPhoneNumberUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.model.DetailingDetailARG

class CallsDetailingViewModel(
    private val getPhoneNumberUseCase: GetPhoneNumberUseCase,
    private val getDetailingDetailUseCase: GetDetailingDetailUseCase
) :
    CoreLaunchViewModel() {

    /**
     * Stays null if the bundle lacks the key or holds null under it; in that case no title is set
     * and no request is made.
     */
    private var detailingData: DetailingDetailARG? = null
    /**
     * Carries the Triple exactly as the use case hands it to the callback; nothing here changes
     * it.
     */
    private val _detailingDetailItemData =
        SingleLiveEvent<Triple<List<Any>, List<Any>, InfoVirtualDTO>>()
    val detailingDetailItemData: LiveData<Triple<List<Any>, List<Any>, InfoVirtualDTO>> =
        _detailingDetailItemData

    private val _setToolbarTitle = SingleLiveEvent<String>()
    val setToolbarTitle: LiveData<String> = _setToolbarTitle
    private val _isDataLoaded = SingleLiveEvent<Boolean>()
    val isDataLoaded: LiveData<Boolean> = _isDataLoaded

    private var daysList: ArrayList<Any> = arrayListOf()
    private var daysVirtualList: ArrayList<Any> = arrayListOf()

    fun onViewCreated(arguments: Bundle) {
        if (arguments.containsKey("ARG_DETAILING_TYPE_AND_PERIOD")) {
            detailingData = arguments.getParcelable(
                "ARG_DETAILING_TYPE_AND_PERIOD"
            ) as DetailingDetailARG?
            detailingData?.let {
                _setToolbarTitle.value = it.spendingType
                getDetailingDetail(
                    detailType = it.type,
                    periodStart = it.startPeriod,
                    periodEnd = it.endPeriod
                )
            }
        }
    }

    private fun getDetailingDetail(detailType: String, periodStart: String, periodEnd: String) {
        // False is published before the request starts; only the callback sets it back to true.
        _isDataLoaded.value = false
        val params = mapOf(
            "type" to detailType,
            "periodStart" to periodStart,
            "periodEnd" to periodEnd,
            "msisdn" to getPhoneNumberUseCase.execute(),

            )
        // The callback publishes the data first and the loaded flag second, so observers get the
        // data before the flag.
        getDetailingDetailUseCase.execute(params) { triple ->
            _detailingDetailItemData.value = triple
            _isDataLoaded.value =  true
        }
    }
}
