/*
 * Holds the personal tariff being built and turns UI events into UI states. Events arrive on the
 * public event flow and obtainEvent handles them one at a time in viewModelScope. Handlers read
 * and change the PersonalTariffDataUI kept in mapper, then emit PersonalTariffState values on
 * state for the fragment. mapper is filled either by a preset request for a tariff id or by
 * mapping action data passed in, and every click handler does nothing while it is null. Both flows
 * are MutableSharedFlow without replay, so a state emitted while nothing collects is lost.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.StubDataHolder
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffPersonalActionDataDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.TariffRepository
import kz.evtedor.talrevia.ui.authorized.domain.GetPhoneNumberUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseWithStubDataViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.CommonItemType.Addons
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.CommonItemType.Calls
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.CommonItemType.Internet
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.ClickEvent.AddonsItem
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.ClickEvent.CallsItem
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.ClickEvent.InternetItem
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffDataUI
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffEvent
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffEvent.AddonsItemClicked
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffEvent.CallsItemClicked
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffEvent.ConnectButtonClicked
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffEvent.InternetItemClicked
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffEvent.LaunchTariffData
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffEvent.NextButtonClicked
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffEvent.PersonalTariffData
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffEvent.PresetItemClicked
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffEvent.RefreshData
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffEvent.UnlimitedServicesInfoClicked
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffEvent.UnlimitedServicesItemClicked
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffOptions
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffPresetType
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffState
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffState.ClearAdapterItems
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffState.Error
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffState.InitialData
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffState.ShowConnectTariffBottomDialog
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffState.ShowUnlimitedServiceBottomDialog
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffState.SuccessConnected
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffState.UpdatePresetAndPriceState
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffState.UpdateUnlimitedServicesList
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PresetsConstructorTitle
import kz.evtedor.talrevia.ui.authorized.presentation.mappers.PersonalTariffActionToUIMapper
import kz.zalvafen.core.domain.resource.ResourceManager

/**
 * resourceManager is not kept as a property; only the lazy title initialisers below capture it.
 */
class PersonalTariffViewModel(
    private val getPhoneNumberUseCase: GetPhoneNumberUseCase,
    private val tariffRepository: TariffRepository,
    resourceManager: ResourceManager,
    stubDataHolder: StubDataHolder
) : BaseWithStubDataViewModel(stubDataHolder) {

    /**
     * Mapped tariff model read and changed by every handler; null until launchData or
     * initTariffData sets it, and replaced wholesale by each successful load.
     */
    private var mapper: PersonalTariffDataUI? = null
    /**
     * Id of the last requested tariff, recorded by mapForPresetList so RefreshData repeats the
     * same request; stays empty if no load has run.
     */
    private var tariffId = ""
    /**
     * Passed to setDefaultPresetItem after each network load.
     */
    private val defaultPresetTitle: String by lazy {
        resourceManager.getString(R.string.tariff_personal)
    }

    /**
     * Section titles handed to onPresetClicked whenever a preset is chosen.
     */
    private val presetsConstructorTitle: PresetsConstructorTitle by lazy {
        PresetsConstructorTitle(
            internetTitle = resourceManager.getString(R.string.tariff_internet),
            callsTitle = resourceManager.getString(R.string.tariff_calls_to_kz_numbers),
            unlimitedSocialNetworkTitle = resourceManager.getString(R.string.tariff_unlimited_access_to_social_network),
            unlimitedMessengersTitle = resourceManager.getString(R.string.tariff_unlimited_access_to_messengers),
            unlimitedVideoTitle = resourceManager.getString(R.string.tariff_unlimited_on_video)
        )
    }

    /**
     * No replay and no buffer: emit suspends until the collecting fragment receives the state, and
     * a state emitted with no collector is dropped.
     */
    private val _state: MutableSharedFlow<PersonalTariffState> = MutableSharedFlow()

    val state = _state.asSharedFlow()
    /**
     * Public and mutable so the fragment can emit into it; with no buffer each emit waits for the
     * collector started in init, so events are processed strictly in order.
     */
    val event = MutableSharedFlow<PersonalTariffEvent>()
    private val _event = event.asSharedFlow()

    /**
     * The collector lives as long as viewModelScope; obtainEvent runs inside it, so a slow handler
     * holds back the next event.
     */
    init {
        _event.onEach(::obtainEvent).launchIn(viewModelScope)
    }


    /**
     * RefreshData and NextButtonClicked are objects and are matched by equality; event types not
     * listed reach else and are ignored.
     */
    private suspend fun obtainEvent(event: PersonalTariffEvent) {
        when (event) {
            RefreshData -> launchData(tariffId)
            is LaunchTariffData -> launchData(event.id)
            is PersonalTariffData -> initTariffData(event.data)
            is PresetItemClicked -> presetItemClicked(event.item)
            is InternetItemClicked -> commonItemClicked(event.item, commonItemType = Internet)
            is CallsItemClicked -> commonItemClicked(event.item, commonItemType = Calls)
            is UnlimitedServicesItemClicked -> unlimitedServicesItemClicked(event.item)
            is UnlimitedServicesInfoClicked -> unlimitedServicesInfoClicked(event.item)
            is AddonsItemClicked -> commonItemClicked(event.item, commonItemType = Addons)
            is ConnectButtonClicked -> connectPersonalTariff(event.isChangeNow)
            NextButtonClicked -> nextButtonClicked()
            else -> Unit
        }
    }

    /**
     * Maps the DTO at once, then emits from a separate coroutine so event handling is not held up
     * by the delay. After the 500 ms the property is read again, so if a network load replaced
     * mapper in the meantime, the newer data is what gets emitted.
     */
    private fun initTariffData(data: TariffPersonalActionDataDTO) {
        val mapper = PersonalTariffActionToUIMapper()
        this.mapper = mapper.map(data)
        viewModelScope.launch {
            delay(DELAY_500ML)
            this@PersonalTariffViewModel.mapper?.let {
                _state.emit(InitialData(it))
            }
        }
    }

    /**
     * onPresetClicked returns the adapter selections that the fragment applies from
     * ClearAdapterItems; with mapper null nothing is emitted.
     */
    private suspend fun presetItemClicked(item: PersonalTariffPresetType) = mapper?.apply {
        _state.emit(ClearAdapterItems(data = onPresetClicked(item, presetsConstructorTitle)))
    }

    /**
     * Internet, calls and addons taps share one obtainClickEvent call by wrapping the option in
     * the matching ClickEvent; price and preset title are refreshed afterwards.
     */
    private suspend fun commonItemClicked(item: PersonalTariffOptions, commonItemType: CommonItemType) {
        mapper?.apply {
            // Used as an expression without else, this when must cover every CommonItemType value,
            // so a new type needs a branch here to compile.
            val event = when (commonItemType) {
                Calls -> CallsItem(item)
                Internet -> InternetItem(item)
                Addons -> AddonsItem(item)
            }
            obtainClickEvent(event)
        }
        checkPresetState()
    }

    /**
     * The selection list returned by onUnlimitedServicesItemSelected goes straight to the
     * fragment's unlimited-services adapter.
     */
    private suspend fun unlimitedServicesItemClicked(item: PersonalTariffOptions) {
        mapper?.apply {
            _state.emit(UpdateUnlimitedServicesList(onUnlimitedServicesItemSelected(item)))
        }
        checkPresetState()
    }

    /**
     * Opens the info dialog for the option; isAddButtonVisible(item) supplies the dialog's
     * visibility flag.
     */
    private suspend fun unlimitedServicesInfoClicked(item: PersonalTariffOptions) {
        mapper?.apply {
            _state.emit(
                ShowUnlimitedServiceBottomDialog(
                    isVisible = isAddButtonVisible(item),
                    item = item
                )
            )
        }
        checkPresetState()
    }

    /**
     * Emits the current total every time, plus the default preset title when the current preset no
     * longer matches it. Example: equal default and current titles give title "" and only the
     * price changes; different titles send the default title to the fragment.
     * changeCurrentPresetTitle runs only after that emission, so the state reflects the titles as
     * they stood before the change. Nothing is emitted while mapper is null.
     */
    private suspend fun checkPresetState() {
        val mapper = mapper ?: return
        val isCurrentDefaultPresetState = mapper.defaultPresetTitle == mapper.currentPresetTitle

        _state.emit(
            UpdatePresetAndPriceState(
                price = mapper.getTotalPrice(),
                title = when (isCurrentDefaultPresetState) {
                    true -> ""
                    false -> mapper.defaultPresetTitle
                }
            )
        )

        if (!isCurrentDefaultPresetState) {
            mapper.changeCurrentPresetTitle()
        }
    }

    /**
     * Sends the mapper's totalInfo for the connect dialog; the value returned by apply is not
     * used.
     */
    private suspend fun nextButtonClicked() = mapper?.apply {
        ShowConnectTariffBottomDialog(
            item = totalInfo
        ).run { _state.emit(this) }
    }

    /**
     * Builds the connect request from the mapper, the phone number and isChangeNow; on success
     * isChangeNow is echoed back so the fragment shows the matching message, and a null error
     * message is turned into a String before showError.
     */
    private suspend fun connectPersonalTariff(isChangeNow: Boolean) {
        val params = mapper?.connectTariff(getPhoneNumber(), isChangeNow)
        launchWithError(
            request = { tariffRepository.connectPersonalTariff(params!!) },
            onSuccess = {
                viewModelScope.launch {
                    _state.emit(
                        SuccessConnected(
                            isConnectedNow = isChangeNow
                        )
                    )
                }
            },
            onError = {
                showError(
                    message = it ?: String()
                )
            }
        )
    }

    /**
     * Loads the presets for the id. A non-null result replaces mapper, gets the default preset
     * item and is emitted as InitialData; a null result changes nothing; a failure emits Error so
     * the fragment shows the retry layout.
     */
    private suspend fun launchData(id: String) {
        val params = mapForPresetList(id)
        launch(
            request = { tariffRepository.getTariffsPresetList(params) },
            onSuccess = { tariffData ->
                tariffData?.let {
                    mapper = it
                    mapper?.setDefaultPresetItem(defaultPresetTitle)
                    viewModelScope.launch {
                        _state.emit(InitialData(data = mapper!!))
                    }
                }
            },
            onError = {
                viewModelScope.launch {
                    _state.emit(Error)
                }
            }
        )
    }

    /**
     * Request parameters are the phone number as msisdn and the tariff id; building them also
     * stores the id in tariffId, which is what lets RefreshData repeat the last load.
     */
    private fun mapForPresetList(id: String) = mapOf<String, String>(
        "msisdn" to getPhoneNumber(),
        "tariffId" to id
    ).also {
        tariffId = id
    }

    /**
     * Calls the use case on every use instead of keeping the number in a field.
     */
    private fun getPhoneNumber() = getPhoneNumberUseCase.execute()
}

/**
 * Milliseconds initTariffData waits before emitting InitialData; private to this file, so it does
 * not clash with the same-named constant in the fragment's file.
 */
private const val DELAY_500ML = 500L
