/*
 * Drives a personal tariff constructor screen. The screen pushes events into the public event
 * flow; init collects them and handles them one at a time, changing a single cached UI model and
 * emitting state updates on a shared flow. The model is built from the tariff DTO when a
 * NewPersonalTariffData event arrives. Option clicks then change it and emit a new total price.
 * NextButtonClicked shows a confirmation dialog, and ConnectButtonClicked turns the model and the
 * phone number into a repository request. Each step of the connect flow is also logged to
 * Amplitude.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal

import androidx.lifecycle.viewModelScope
import com.amplitude.android.Amplitude
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kz.evtedor.talrevia.common.StubDataHolder
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.ChangeTariffResponseDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffPersonalActionDataDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.TariffRepository
import kz.evtedor.talrevia.ui.authorized.domain.GetPhoneNumberUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseWithStubDataViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model.ClickEvent
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model.NewPersonalTariffDataUI
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model.NewPersonalTariffEvent
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model.NewPersonalTariffOptions
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model.NewPersonalTariffState
import kz.evtedor.talrevia.ui.authorized.presentation.mappers.NewPersonalTariffActionToUIMapper

class NewPersonalTariffViewModel(
    private val getPhoneNumberUseCase: GetPhoneNumberUseCase,
    private val tariffRepository: TariffRepository,
    private val amplitude: Amplitude,
    stubDataHolder: StubDataHolder
) : BaseWithStubDataViewModel(stubDataHolder = stubDataHolder) {

    /**
     * The model every handler reads. It stays null until the first data event, and each handler
     * either skips its work or falls back to an empty value while it is null.
     */
    private var personalTariffData: NewPersonalTariffDataUI? = null
    /**
     * Created with no replay, so updates emitted while the screen is not collecting are lost.
     */
    private val _state = MutableSharedFlow<NewPersonalTariffState>()
    val state: SharedFlow<NewPersonalTariffState> = _state.asSharedFlow()
    /**
     * Public and mutable so the screen can send events. With no buffer, a sender's emit waits
     * while the collector is busy with an earlier event, for example during the 500 ms delay in
     * the data handlers.
     */
    val event = MutableSharedFlow<NewPersonalTariffEvent>()
    private val _event = event.asSharedFlow()

    init {
        // onEach runs obtainEvent to completion before taking the next event, so handlers never
        // overlap on the shared model.
        _event.onEach(::obtainEvent).launchIn(viewModelScope)
    }

    private suspend fun obtainEvent(event: NewPersonalTariffEvent) {
        when (event) {
            is NewPersonalTariffEvent.NewPersonalTariffData -> {
                // Если пришли параметры, собираем конструктор, иначе просто инициализируем данные тарифа
                if (event.params.isNotEmpty()) {
                    // A non-empty params string is passed to the model before the first emission.
                    // An empty string falls through to plain initialisation.
                    makeConstructor(event.data, event.params)
                } else {
                    initTariffData(event.data)
                }
            }
            is NewPersonalTariffEvent.InternetItemClicked -> commonItemClicked(
                event.item, CommonItemType.Internet
            )
            is NewPersonalTariffEvent.CallsItemClicked -> commonItemClicked(
                event.item, CommonItemType.Calls
            )


            is NewPersonalTariffEvent.UnlimitedServicesItemClicked -> unlimitedServicesItemClicked(
                event.item
            )
            is NewPersonalTariffEvent.AddonsItemClicked -> addonsItemClicked(event.item)
            is NewPersonalTariffEvent.PackagesItemClicked -> packagesItemClicked(event.item)

            is NewPersonalTariffEvent.ConnectButtonClicked -> connectPersonalTariff(event.isChangeNow)

            NewPersonalTariffEvent.NextButtonClicked -> nextButtonClicked()

            else -> Unit
        }
    }

    private suspend fun makeConstructor(
        data: TariffPersonalActionDataDTO,
        params: String
    ) {
        NewPersonalTariffActionToUIMapper().map(data).also { uiModel ->
            uiModel.onMakeConstructor(params)
            delay(500)
            _state.emit(
                NewPersonalTariffState.InitialData(uiModel)
            )
            // The model is stored only after the InitialData emission returns. Since events are
            // handled in sequence, no click handler can run in that gap.
            this.personalTariffData = uiModel
        }
    }

    private suspend fun initTariffData(
        data: TariffPersonalActionDataDTO,
    ) {
        NewPersonalTariffActionToUIMapper().map(data).also { uiModel ->
            delay(500)
            _state.emit(NewPersonalTariffState.InitialData(uiModel))
            this.personalTariffData = uiModel
        }

    }

    private suspend fun commonItemClicked(
        item: NewPersonalTariffOptions,
        itemType: CommonItemType
    ) {
        // When no model exists yet, the click is ignored, but UpdateTotalPrice is still emitted
        // with an empty string. The handlers below emit nothing in that case.
        personalTariffData?.let { data ->
            val clickEvent =
                when (itemType) {
                    CommonItemType.Internet -> ClickEvent.InternetItem(item)
                    CommonItemType.Calls -> ClickEvent.CallsItem(item)
                }
            data.obtainClickEvent(clickEvent)
        }
        // Эмитим обновленную сумму стоимости тарифа
        _state.emit(NewPersonalTariffState.UpdateTotalPrice(personalTariffData?.getTotalPrice() ?: ""))

        // Если выбран интернет, показываем промо-текст выбранного ресурса
        if (itemType == CommonItemType.Internet) {
            // The promotion update is emitted only for Internet clicks whose resource value is
            // non-null.
            item.resource.value?.let { promotionText ->
                _state.emit(NewPersonalTariffState.UpdatePromotionText(promotionText))
            }
        }
    }

    /**
     * Unlimited services, addons and packages follow the same pattern: the model applies the
     * selection, and then the recomputed total is emitted.
     */
    private suspend fun unlimitedServicesItemClicked(item: NewPersonalTariffOptions) {
        personalTariffData?.let { data ->
            data.onUnlimitedServicesItemSelected(item)
            _state.emit(
                NewPersonalTariffState.UpdateTotalPrice(data.getTotalPrice())
            )
        }
    }

    private suspend fun addonsItemClicked(item: NewPersonalTariffOptions) {
        personalTariffData?.let { data ->
            data.onAddonsItemSelected(item)
            _state.emit(
                NewPersonalTariffState.UpdateTotalPrice(data.getTotalPrice())
            )
        }
    }

    private suspend fun packagesItemClicked(item: NewPersonalTariffOptions) {
        personalTariffData?.let { data ->
            data.onPackagesItemSelected(item)
            _state.emit(
                NewPersonalTariffState.UpdateTotalPrice(data.getTotalPrice())
            )
        }
    }

    private suspend fun nextButtonClicked() {
        // The click is tracked even when the model is null, in which case the tariff id is sent as
        // an empty string.
        trackConnectButtonEvent()
        personalTariffData?.let { data ->
            _state.emit(NewPersonalTariffState.ShowConnectTariffBottomDialogNew(data.totalInfo))
        }
    }

    private suspend fun connectPersonalTariff(isChangeNow: Boolean) {
        trackConnectNowOrLaterEvent(isChangeNow)
        // The request is built from the model, the current phone number and the timing choice. The
        // result is null when no model exists.
        val dto = personalTariffData?.connectTariff(getPhoneNumber(), isChangeNow)

        // launchWithError receives the request, a success callback and an error callback. The
        // success callback starts its own coroutine on viewModelScope to log success and emit
        // SuccessConnected with the same isChangeNow flag. The error callback logs failure and
        // passes the message, or an empty string, to showError.
        launchWithError(
            { tariffRepository.connectPersonalTariff(dto!!) }, // Todo add handle null
            { _: ChangeTariffResponseDTO? ->
                viewModelScope.launch {
                    trackConnectIsSuccessOrNotEvent(true)
                    _state.emit(NewPersonalTariffState.SuccessConnected(isChangeNow))
                }
            },
            { err ->
                trackConnectIsSuccessOrNotEvent(false)
                showError(err ?: "")
            }
        )
    }

    /**
     * The number is read fresh on each connect rather than cached.
     */
    private fun getPhoneNumber() = getPhoneNumberUseCase.execute()


    //
    //    Amplitude Events
    //
    private fun trackConnectButtonEvent() {
        // The tariff id is read from the model at the time of the click, with an empty string when
        // it is null.
        amplitude.track(
            eventType = "ChangeTarif_Connect_Click",
            eventProperties = hashMapOf(
                "tarif_id" to (personalTariffData?.tariffId ?: "")
            )
        )
    }

    /**
     * The event name depends on the flag: true logs the ConnectNow click, false logs the
     * ConnectNextPeriod click.
     */
    private fun trackConnectNowOrLaterEvent(isChangeNow: Boolean) {
        amplitude.track(
            eventType = if (isChangeNow) "ChangeTarifPopUpConnect_ConnectNow_Click"
            else "ChangeTarifPopUpConnect_ConnectNextPeriod_Click"
        )
    }

    /**
     * Sends "success" or "error" as the status, together with the current tariff id or an empty
     * string.
     */
    private fun trackConnectIsSuccessOrNotEvent(isSuccess: Boolean) {
        amplitude.track(
            eventType = "StatusPage_popUp",
            eventProperties = hashMapOf(
                "status" to if (isSuccess) "success" else "error",
                "tarif_id" to (personalTariffData?.tariffId ?: "")
            )
        )
    }
}
