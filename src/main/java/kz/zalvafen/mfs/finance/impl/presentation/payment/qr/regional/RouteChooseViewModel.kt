/*
 * Drives a screen where the user picks a departure and an arrival zone for a QR payment and then
 * submits the pair for checking. Both zone lists are built once from the QR fields coded zone1 and
 * zone2. Each tap marks one zone in its list, stores its id in the shared request form and reposts
 * the list. The continue button state is recomputed from that form on launch and after every tap.
 * Pressing continue shows progress, calls the repository on ioContext and emits either the mapped
 * QR or the error through the same view-state stream.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.qr.regional

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.core.domain.Response
import kz.zalvafen.core.domain.util.Event
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.model.LoadingType
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.mfs.finance.impl.domain.analytics.QrPayAnalytics
import kz.zalvafen.mfs.finance.impl.domain.model.payment.qr.Qr
import kz.zalvafen.mfs.finance.impl.domain.repository.QrPaymentRepository
import kz.zalvafen.mfs.finance.impl.presentation.mapper.payment.qr.QrUiMapper
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.qr.QrCheckZonesRequestForm
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.qr.QrUi

class RouteChooseViewModel(
    qr: QrUi,
    private val qrPaymentRepository: QrPaymentRepository,
    private val qrUiMapper: QrUiMapper,
    private val qrPayAnalytics: QrPayAnalytics,
    private val ioContext: CoroutineContext = Dispatchers.IO
) : ViewModel() {

    companion object {

        private const val DEPARTURE_ZONE_CODE = "zone1"

        private const val ARRIVAL_ZONE_CODE = "zone2"
    }

    private val _viewState = MutableLiveData<Event<ViewState<RouteChooseViewState>>>()
    val viewState: LiveData<Event<ViewState<RouteChooseViewState>>> = _viewState

    private val _arrivalZonesLiveData = MutableLiveData<List<Zone>>()
    val arrivalZonesLiveData: LiveData<List<Zone>> = _arrivalZonesLiveData

    private val _departureZonesLiveData = MutableLiveData<List<Zone>>()
    val departureZonesLiveData: LiveData<List<Zone>> = _departureZonesLiveData

    private val form = QrCheckZonesRequestForm(qr.paymentId)

    /**
     * Construction needs a field coded zone1 in qr.fields; without one, the !! throws
     * NullPointerException, and the same holds for zone2 below.
     */
    private val departureZones = qr.fields.firstOrNull { it.code == DEPARTURE_ZONE_CODE }!!.zones.map {
        Zone(it)
    }

    private val arrivalZones = qr.fields.firstOrNull { it.code == ARRIVAL_ZONE_CODE }!!.zones.map {
        Zone(it)
    }

    /**
     * postValue hands both lists to observers on a later main-thread pass, not during
     * construction.
     */
    init {
        _departureZonesLiveData.postValue(this.departureZones)
        _arrivalZonesLiveData.postValue(this.arrivalZones)
    }

    fun onLaunch() {
        checkForm()
    }

    fun onDepartureZoneClick(zone: Zone) {
        form.zone1 = zone.id
        unselectAllZones(departureZones)
        // The tapped zone is matched by id, so the flag is set on this list's own instance. The
        // same list object is then reposted with exactly one zone selected.
        departureZones.firstOrNull { it.id == zone.id }!!.isSelected = true
        _departureZonesLiveData.postValue(departureZones)
        checkForm()
    }

    fun onArrivalZoneClick(zone: Zone) {
        form.zone2 = zone.id
        unselectAllZones(arrivalZones)
        arrivalZones.firstOrNull { it.id == zone.id }!!.isSelected = true
        _arrivalZonesLiveData.postValue(arrivalZones)
        checkForm()
    }

    fun onContinueBtnClick() {
        qrPayAnalytics.onChooseZonesContinueBtnClick()
        // The value is set synchronously so progress shows before the request starts, which means
        // this call must come from the main thread.
        _viewState.value = Event(ViewState.Loading(LoadingType.Progress))
        viewModelScope.launchSafe {
            checkZones()
        }
    }

    private fun unselectAllZones(zones: List<Zone>) {
        zones.forEach {
            it.isSelected = false
        }
    }

    private fun checkForm() {
        // For example, with zone1 chosen but zone2 still empty, the button is posted as disabled.
        val isEnabled = form.zone1.isNotEmpty() && form.zone2.isNotEmpty()
        _viewState.postValue(
            Event(
                ViewState.Data(
                    RouteChooseViewState.OnBtnStateChanged(isEnabled)
                )
            )
        )
    }

    private suspend fun checkZones() {
        // Both outcomes are posted with postValue because they are produced on ioContext rather
        // than the main thread.
        withContext(ioContext) {
            when (val response = qrPaymentRepository.checkZones(form)) {
                is Response.Success -> onZonesChosenCorrect(response.data)
                is Response.Failure -> onError(response.data)
            }
        }
    }

    private fun onZonesChosenCorrect(qr: Qr) {
        _viewState.postValue(
            Event(
                ViewState.Data(
                    RouteChooseViewState.OnZonesChosenCorrect(qrUiMapper.map(qr))
                )
            )
        )
    }

    private fun onError(error: Throwable) {
        _viewState.postValue(Event(ViewState.Error(error)))
    }
}
