/*
 * Turns screen events into one-shot screen states for a tariff page. The UI pushes events into the
 * public event flow, and the collector started in init dispatches them. A refresh starts four
 * independent loaders, and each one wraps its request in LoadingData true/false states keyed by a
 * section constant. Two fields are shared between handlers: myTariffInfo, cached by the
 * tariff-info load, and safeUi, built from resources and later extended with safe history. Because
 * state is a SharedFlow with no replay, any state emitted while nothing collects it is lost.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import kz.talrevia.core.common.analytics.MyTariffPageAnalytics
import kz.talrevia.sharing.api.common.analytics.ExternalSharingAnalytics
import kz.talrevia.sharing.api.common.domain.model.SharingBannerInfo
import kz.talrevia.sharing.api.common.domain.repository.ExternalSharingCommonRepository
import kz.evtedor.talrevia.ui.authorized.domain.ClearDeepLinkUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetDeepLinkUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetPhoneNumberUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetSafeUseCase
import kz.evtedor.talrevia.ui.authorized.domain.MyTariffRepository
import kz.evtedor.talrevia.ui.authorized.domain.models.SafeDataModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.main.uiModel.safe.SafeUi
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.UIResourceData
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.UIResourceDataCircleItem
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffEvent
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffInfoDataModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffState
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.WebViewDataModel
import kz.evtedor.talrevia.ui.authorized.presentation.mappers.SafeDataToUiMapper
import kz.evtedor.talrevia.utils.ext.orZero
import kz.zalvafen.core.domain.Response
import kz.zalvafen.core.ui.extension.launchSafe

/**
 * coroutineContextIO defaults to Dispatchers.IO and is the context that every repository call in
 * the loaders switches to.
 */
class MyTariffViewModel(
    private val coroutineContextIO: CoroutineContext = Dispatchers.IO,
    private val myTariffRepository: MyTariffRepository,
    private val getSafeUseCase: GetSafeUseCase,
    private val safeDataToUiMapper: SafeDataToUiMapper,
    private val getPhoneNumberUseCase: GetPhoneNumberUseCase,
    private val myTariffPageAnalytics: MyTariffPageAnalytics,
    private val externalSharingDonorRepository: ExternalSharingCommonRepository,
    private val externalSharingAnalytics: ExternalSharingAnalytics,
    private val getDeepLinkUseCase: GetDeepLinkUseCase,
    private val clearDeepLinkUseCase: ClearDeepLinkUseCase
) : ViewModel() {

    /**
     * The string keys name the screen section a LoadingData state refers to, so the UI can show or
     * hide each section's progress separately.
     */
    companion object {
        const val MY_TARIFF_DATA_MAIN_INFO = "MY_TARIFF_DATA_MAIN_INFO"
        const val MY_TARIFF_DATA_PACKAGES = "MY_TARIFF_DATA_PACKAGES"
        const val MY_TARIFF_DATA_RESOURCES = "MY_TARIFF_DATA_RESOURCES"
        const val MY_TARIFF_DATA_SHARING_INFO = "MY_TARIFF_DATA_SHARING_INFO"
        const val MY_TARIFF_REACTIVATE = "MY_TARIFF_REACTIVATE"
        const val MY_TARIFF_MAIN_ACTIONS_LIST_WITH_ONE_ITEM = 1
    }

    /**
     * Stays null until getTariffInfo succeeds, and the handlers that read it go through ?.let, so
     * their events are silently ignored before the first successful load.
     */
    private var myTariffInfo: MyTariffInfoDataModel? = null
    /**
     * Assigned only when getTariffResources succeeds; getSafeHistory calls safeUi.copy, so
     * resources must have loaded first or a lateinit access exception is thrown.
     */
    private lateinit var safeUi: SafeUi

    /**
     * Write access to state stays private, while event is public and mutable so the UI can emit
     * events directly; _event is the read-only view collected in init.
     */
    private val _state = MutableSharedFlow<MyTariffState>()
    val state = _state.asSharedFlow()
    val event = MutableSharedFlow<MyTariffEvent>()
    private val _event = event.asSharedFlow()

    init {
        // onEach handles events one at a time, but the loaders only launch child coroutines and
        // return at once, so a refresh does not hold up the next event.
        _event.onEach { event ->
            when (event) {
                // The four requests run concurrently; the call order only fixes the launch order,
                // so their states can arrive in any order.
                MyTariffEvent.RefreshData -> {
                    getTariffInfo()
                    getTariffResources()
                    getTariffPackages()
                    getSharingBannerInfo()
                }

                // Reactivation is filtered out of mainActions, and if exactly one action is left
                // it is opened straight away without a dialog; for example, mainActions
                // [reactivateTariff, X] leaves [X], so X opens in the web view.
                MyTariffEvent.OpenMoreInfoDialog -> {
                    myTariffInfo?.let {
                        // Exclude "reactivateTariff" button from modal
                        val options = it.mainActions.filter { option -> option.action != "reactivateTariff" }
                        if (options.size == MY_TARIFF_MAIN_ACTIONS_LIST_WITH_ONE_ITEM) {
                            moreInfoItemClicked(options.first().action)
                        } else {
                            // The dialog list comes from options, not mainActions, with the same
                            // reactivation entry removed.
                            _state.emit(MyTariffState.OpenMoreInfoDialog(it.options.filter { option -> option.action != "reactivateTariff" }))
                        }
                    }
                }

                is MyTariffEvent.MoreInfoItemClicked -> {
                    moreInfoItemClicked(event.action)
                }

                MyTariffEvent.OpenSafeHistory -> {
                    getSafeHistory()
                }

                MyTariffEvent.OpenReactivateTariffDialog -> {
                    myTariffInfo?.let { _state.emit(MyTariffState.OpenReactivateTariffDialog(it)) }
                }

                MyTariffEvent.InvokeReactivateTariff -> {
                    reactivateTariff()
                }

                // A null priceOption sends the user to the switch page; any non-null price shows a
                // dialog first.
                MyTariffEvent.OpenSwitchTariff -> {
                    myTariffInfo?.let {
                        if (it.priceOption == null) {
                            _state.emit(MyTariffState.OpenSwitchTariffPage(it))
                        } else {
                            _state.emit(MyTariffState.OpenSwitchTariffDialog(it))
                        }
                    }
                }

                is MyTariffEvent.SharingBannerClicked -> {
                    // Only DONOR_SERVICE leads to the donor page; every other banner type opens
                    // the recipient page.
                    when (event.type) {
                        SharingBannerInfo.Type.DONOR_SERVICE -> _state.emit(MyTariffState.OpenSharingDonorPage)
                        else -> _state.emit(MyTariffState.OpenSharingRecipientPage)
                    }
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Maps analytics event names to tracker calls. Unknown names are ignored, and params are
     * forwarded only for the popup-reconnect and action-bar events.
     */
    fun onAmplitudeEvent(event: String, params: Map<String, String>? = null) {
        when (event) {
            "PopUp_reconnectTarif_Click" -> myTariffPageAnalytics.onMyTariffPopupReconnectTarifClick(params)
            "MyTariff_more_Click" -> myTariffPageAnalytics.onMyTariffMoreClick()
            "MyTariff_detailsView_Click" -> myTariffPageAnalytics.onMyTariffDetailsViewClick()
            "MyTariff_ActionBar_Click" -> myTariffPageAnalytics.onMyTariffActionBarClick(
                params
            )

            "MyTariff_reconnectTarif_Click" -> myTariffPageAnalytics.onMyTariffReconnectTarifClick()
        }
    }

    /**
     * Donor clicks are logged with the number of free slots before the event is re-emitted, so
     * navigation runs through the same init handler as other banner clicks.
     */
    fun onSharingBannerClick(data: SharingBannerInfo) = viewModelScope.launchSafe {
        if (data.type == SharingBannerInfo.Type.DONOR_SERVICE) {
            externalSharingAnalytics.onSharingBannerClickByDonor(data.freeSlots)
        }
        event.emit(MyTariffEvent.SharingBannerClicked(data.type))
    }

    /**
     * The first two deep-link values clear the stored link after it is read, so it is not handled
     * again; "showConstructor" opens the list without clearing it, and any other value does
     * nothing.
     */
    fun onDeeplinkChecked() {
        viewModelScope.launchSafe {
            when (getDeepLinkUseCase.execute()) {
                "showTariffs" -> {
                    clearDeepLinkUseCase.execute()
                    _state.emit(MyTariffState.OpenTariffListPage)
                }
                "showSafe" -> {
                    clearDeepLinkUseCase.execute()
                    getSafeHistory()
                }
                "showConstructor" -> {
                    _state.emit(MyTariffState.OpenTariffListPage)
                }
            }
        }
    }

    /**
     * Because the body is wrapped in launch, this returns a Job straight away. The loading-false
     * state is emitted after both success and failure, and a null failure message becomes an empty
     * error string.
     */
    private suspend fun getTariffInfo() = viewModelScope.launch {
        _state.emit(MyTariffState.LoadingData(true, MY_TARIFF_DATA_MAIN_INFO))
        withContext(coroutineContextIO) {
            when (val response = myTariffRepository.getMyTariffInfo()) {
                is Response.Success -> {
                    // The result is cached before InitData is emitted, so dialog and switch events
                    // handled after the UI sees the data can already use it.
                    myTariffInfo = response.data
                    _state.emit(MyTariffState.InitData(response.data))
                }

                is Response.Failure -> _state.emit(
                    MyTariffState.Error(response.data.message.orEmpty())
                )
            }
            _state.emit(MyTariffState.LoadingData(false, MY_TARIFF_DATA_MAIN_INFO))
        }
    }

    private suspend fun getTariffPackages() = viewModelScope.launch {
        _state.emit(MyTariffState.LoadingData(true, MY_TARIFF_DATA_PACKAGES))
        withContext(coroutineContextIO) {
            when (val response = myTariffRepository.getTariffPackages()) {
                is Response.Success -> _state.emit(MyTariffState.InitPackages(response.data))
                is Response.Failure -> _state.emit(
                    MyTariffState.Error(response.data.message.orEmpty())
                )
            }
            _state.emit(MyTariffState.LoadingData(false, MY_TARIFF_DATA_PACKAGES))
        }
    }

    private suspend fun getTariffResources() = viewModelScope.launch {
        _state.emit(MyTariffState.LoadingData(true, MY_TARIFF_DATA_RESOURCES))
        withContext(coroutineContextIO) {
            when (val response = myTariffRepository.getTariffResources()) {
                is Response.Success -> {
                    // Each resource becomes a circle item tagged with the "showSafeData" action; a
                    // null remainPercent becomes 0 and is converted to a Float.
                    val list = response.data.resources.map { resource ->
                        UIResourceDataCircleItem(
                            resource.type,
                            UIResourceData(
                                resource.data.remaining,
                                resource.data.total,
                                resource.data.type,
                                resource.data.resourceName,
                                resource.data.remainPercent.orZero().toFloat(),
                                resource.data.remainResource,
                                "showSafeData"
                            )
                        )
                    }
                    // safeUi is rebuilt from scratch, which drops any header or history merged in
                    // earlier by getSafeHistory until that runs again.
                    safeUi = SafeUi(resourceData = list)
                    _state.emit(MyTariffState.InitResources(response.data))
                }

                is Response.Failure -> _state.emit(
                    MyTariffState.Error(response.data.message.orEmpty())
                )
            }
            _state.emit(MyTariffState.LoadingData(false, MY_TARIFF_DATA_RESOURCES))
        }
    }

    /**
     * The analytics call sends the billing id, or an empty id if tariff info has not loaded yet.
     */
    private suspend fun reactivateTariff() = viewModelScope.launch {
        onAmplitudeEvent("PopUp_reconnectTarif_Click", mapOf("id" to myTariffInfo?.billing_id.orEmpty()))
        _state.emit(MyTariffState.LoadingData(true, MY_TARIFF_REACTIVATE))
        // A successful result is only passed on in InvokeReactivateTariff; the tariff data itself
        // is not reloaded here.
        withContext(coroutineContextIO) {
            when (val response = myTariffRepository.reactivateTariff()) {
                is Response.Success -> {
                    _state.emit(MyTariffState.InvokeReactivateTariff(response.data))
                }

                is Response.Failure -> _state.emit(
                    MyTariffState.Error(response.data.message.orEmpty())
                )
            }
            _state.emit(MyTariffState.LoadingData(false, MY_TARIFF_REACTIVATE))
        }
    }

    /**
     * The use case reports through a callback, and a null result is ignored. The received header,
     * messages and history are merged into safeUi while the resourceData already there is kept.
     */
    private fun getSafeHistory() {
        getSafeUseCase.execute(SafeDataModel(type = "DATA", msisdn = getPhoneNumberUseCase.execute())) { safeData ->
            safeData?.let {
                val safeUIInfo = safeDataToUiMapper.map(it)
                safeUi = safeUi.copy(
                    header = safeUIInfo.header,
                    messages = safeUIInfo.messages,
                    historyTitle = safeUIInfo.historyTitle,
                    history = safeUIInfo.history
                )
                // The callback is not a suspend function, so emitting needs its own coroutine on
                // viewModelScope.
                viewModelScope.launch {
                    _state.emit(MyTariffState.OpenSafeHistory(safeUi))
                }
            }
        }
    }

    /**
     * first throws NoSuchElementException unless actions has an entry whose type equals action and
     * options has one with the same action. The URL comes from the first and the title from the
     * second; a null URL becomes empty.
     */
    private suspend fun moreInfoItemClicked(action: String) {
        myTariffInfo?.let {
            val url = it.actions.first { actions -> actions.type == action }.data.url.orEmpty()
            val title = it.options.first { options -> options.action == action }.title
            _state.emit(
                MyTariffState.OpenWebViewPage(
                    WebViewDataModel(
                        url,
                        title
                    )
                )
            )
        }
    }

    /**
     * The success path clears its own loading flag; the onError block emits the false state as
     * well, so the sharing section's progress indicator is cleared even when the request fails.
     */
    private suspend fun getSharingBannerInfo() = viewModelScope.launchSafe(
        onError = {
            _state.emit(MyTariffState.LoadingData(false, MY_TARIFF_DATA_SHARING_INFO))
        }
    ) {
        _state.emit(MyTariffState.LoadingData(true, MY_TARIFF_DATA_SHARING_INFO))
        _state.emit(MyTariffState.InitSharingBanner(externalSharingDonorRepository.getSharingBannerInfo()))
        _state.emit(MyTariffState.LoadingData(false, MY_TARIFF_DATA_SHARING_INFO))
    }
}
