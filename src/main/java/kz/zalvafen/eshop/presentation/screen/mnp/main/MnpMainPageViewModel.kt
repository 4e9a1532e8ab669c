/*
 * Drives the main page for mobile number porting (MNP) and number sales. It publishes screen
 * states through one LiveData and one-shot navigation effects through a replaying shared flow. On
 * launch it loads the page template, order statuses and FAQ in separate coroutines. Each of these
 * writes its own state into the shared LiveData. It also handles a pending deep link, or asks for
 * a city when none is selected. The order status fetch stores each order's next process, which the
 * order-details handlers later pass on. Campaign ids from a main-page deep link are kept for the
 * begin buttons.
 */
package kz.zalvafen.eshop.presentation.screen.mnp.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.content.api.domain.model.FaqType
import kz.zalvafen.content.api.domain.model.Page
import kz.zalvafen.content.api.domain.model.SupportContactsType
import kz.zalvafen.content.api.domain.repository.EshopContentsRepository
import kz.zalvafen.content.api.domain.repository.PageTemplateRepository
import kz.zalvafen.content.api.presentation.screen.contacts.SupportContactsLauncher
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.view.badge.BadgeColor
import kz.zalvafen.delivery.api.domain.repository.EshopCityRepository
import kz.zalvafen.eshop.domain.model.LoadingType
import kz.zalvafen.eshop.domain.model.ViewState
import kz.zalvafen.eshop.domain.repository.EshopOrderRepository
import kz.zalvafen.eshop.presentation.analytics.MnpMainAnalytics
import kz.zalvafen.eshop.presentation.analytics.MobileNumberSaleAnalytics
import kz.zalvafen.eshop.presentation.deeplink.DeeplinkAction
import kz.zalvafen.eshop.presentation.deeplink.EshopDeeplinkProvider
import kz.zalvafen.eshop.presentation.mapper.SupportContactDvoMapper
import kz.zalvafen.eshop.presentation.mnp.main.order.mapper.MnpOrderStatusUiModelMapper
import kz.zalvafen.eshop.presentation.mnp.main.order.model.OrderStatusDVO
import kz.zalvafen.eshop.presentation.screen.mnp.main.order.MobileNumbersOrderDetailsLauncher
import kz.zalvafen.eshop.presentation.screen.mobile.numbers.catalogue.MobileNumbersCatalogueLauncher
import kz.zalvafen.mnp.api.domain.repository.MnpLocalStorageRepository
import kz.zalvafen.mnp.api.presentation.screen.info.MnpInfoLauncher
import kz.zalvafen.mnp.api.presentation.screen.porting.PhoneNumberPortingLauncher
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.payment.api.domain.models.OrderNextProcess
import kz.zalvafen.payment.api.domain.models.OrderStatusType
import kz.zalvafen.payment.api.domain.repository.CurrentSaleOrderRepository
import kz.zalvafen.payment.api.domain.repository.EshopPaymentRepository

internal class MnpMainPageViewModel(
    private val eshopCityRepository: EshopCityRepository,
    private val eshopContentsRepository: EshopContentsRepository,
    private val mnpLocalStorageRepository: MnpLocalStorageRepository,
    private val orderRepository: EshopOrderRepository,
    private val paymentRepository: EshopPaymentRepository,
    private val currentSaleOrderRepository: CurrentSaleOrderRepository,
    private val orderStatusUiModelMapper: MnpOrderStatusUiModelMapper,
    private val mnpMainAnalytics: MnpMainAnalytics,
    private val mobileNumberSaleAnalytics: MobileNumberSaleAnalytics,
    private val eshopDeeplinkProvider: EshopDeeplinkProvider,
    private val pageTemplateRepository: PageTemplateRepository,
    private val supportContactDvoMapper: SupportContactDvoMapper,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    /**
     * Every screen change goes through this single LiveData, so the observer must tell the result
     * types apart by the concrete MnpMainPageViewState it receives.
     */
    private val _viewState = MutableLiveData<ViewState<MnpMainPageViewState>>()
    val viewState: LiveData<ViewState<MnpMainPageViewState>> = _viewState

    /**
     * With replay = 1 and DROP_OLDEST, tryEmit never fails. A new effect replaces any one still
     * waiting, and an effect emitted before anyone collects is still delivered once a collector
     * arrives.
     */
    private val _navigationEvent: MutableSharedFlow<MnpMainPageEffect?> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Stays EMPTY_PROCESS until getOrderMnpStatusFetchedData succeeds, so a details click before
     * the status fetch finishes passes EMPTY_PROCESS.
     */
    private var mnpOrderNextProcess = OrderNextProcess.EMPTY_PROCESS
    private var saleOrderNextProcess = OrderNextProcess.EMPTY_PROCESS
    val navigationEvent: Flow<MnpMainPageEffect>
        get() = _navigationEvent
            .filterNotNull()
            // replaces the replayed effect with null so it is delivered only once
            .onEach { _navigationEvent.tryEmit(null) }

    /**
     * Set only by a ShowMobileNumberMainPage deep link and read by both begin buttons. It stays
     * null, and is passed as null to the launchers, when no such link was handled.
     */
    private val campaignIds = AtomicReference<String?>(null)


    /**
     * Shows the loading state first, then creates the user id and starts the content fetch. Only
     * after that does it decide between handling the deep link and requiring a city.
     */
    fun onMainPageLaunched() {
        onLoading()
        createUserId()
        fetchMainPageContent()
        if (eshopCityRepository.isCitySelected()) {
            handleDeepLink()
        } else {
            // Without a selected city the pending deep link is dropped instead of being kept for
            // later, so it is not replayed after the city is chosen.
            eshopDeeplinkProvider.resetDeeplink()
            _viewState.value = ViewState.Data(MnpMainPageViewState.CitySelectionRequired)
        }
    }


    /**
     * Runs on ioDispatcher, so the result is delivered with postValue rather than by setting
     * value, which LiveData allows only on the main thread.
     */
    fun onMnpOrderDetailsSelected() {
        viewModelScope.launchSafe(ioDispatcher) {
            val args = MobileNumbersOrderDetailsLauncher(
                orderId = getMnpOrderId(),
                orderNextProcess = mnpOrderNextProcess,
                orderType = OrderType.MNP,
                phoneNumber = mnpLocalStorageRepository.getPortingPhoneNumber()
            )

            _viewState.postValue(
                ViewState.Data(
                    MnpMainPageViewState.OrderDetailsSelected(
                        args
                    )
                )
            )
        }
    }

    fun onSaleOrderDetailsSelected() {
        mobileNumberSaleAnalytics.onMainPageOrderStatusButtonClicked()
        viewModelScope.launchSafe(ioDispatcher) {
            val args = MobileNumbersOrderDetailsLauncher(
                orderId = getSaleOrderId(),
                orderNextProcess = saleOrderNextProcess,
                orderType = OrderType.SALE,
                phoneNumber = currentSaleOrderRepository.sellingPhoneNumber
            )

            _viewState.postValue(
                ViewState.Data(
                    MnpMainPageViewState.OrderDetailsSelected(
                        args
                    )
                )
            )
        }
    }


    /**
     * Publishes the new city name first, then shows loading and reloads page content. The deep
     * link is not handled again.
     */
    fun onSelectedCityChanged() {
        viewModelScope.launchSafe(
            onError = {
                _viewState.postValue(ViewState.Error(it))
            }
        ) {
            _viewState.value =
                ViewState.Data(
                    MnpMainPageViewState.CityChanged(
                        cityName = getCityName()
                    )
                )
            onLoading()
            fetchMainPageContent()
        }
    }

    fun onSupportContactClicked() {
        mnpMainAnalytics.onSupportContactsClicked()
        // The support contacts are loaded and mapped on defaultDispatcher, which is why the result
        // is posted. Failures post an Error state.
        viewModelScope.launchSafe(
            context = defaultDispatcher,
            onError = {
                _viewState.postValue(ViewState.Error(it))
            }
        ) {
            val launcher = SupportContactsLauncher(
                supportContacts = eshopContentsRepository
                    .getSupportContactInfo(SupportContactsType.MNP)
                    .map { supportContactDvoMapper.map(it) }
            )
            _viewState.postValue(ViewState.Data(MnpMainPageViewState.OpenSupportContacts(launcher)))
        }
    }

    fun onMnpBeginButtonClicked() {
        // Without a city, an error state is shown, and neither analytics nor navigation runs.
        if (!eshopCityRepository.isCitySelected()) {
            _viewState.value = ViewState.Data(
                MnpMainPageViewState.CitySelectionRequiredError
            )
            return
        }
        mnpMainAnalytics.onMainPageBeginButtonClicked()
        _navigationEvent.tryEmit(
            MnpMainPageEffect.OpenMnpInfo(MnpInfoLauncher(campaignIds.get()))
        )
    }

    fun onFaqQuestionClicked(question: String) {
        mnpMainAnalytics.onFaqQuestionClicked(question)
    }

    /**
     * Mirrors onMnpBeginButtonClicked but opens the number catalogue and logs the sale analytics
     * event.
     */
    fun onMobileNumberSalesBeginButtonClicked() {
        if (!eshopCityRepository.isCitySelected()) {
            _viewState.value = ViewState.Data(
                MnpMainPageViewState.CitySelectionRequiredError
            )
            return
        }
        mobileNumberSaleAnalytics.onMainPageBeginButtonClicked()
        _navigationEvent.tryEmit(
            MnpMainPageEffect.OpenMobileNumbersCatalogue(MobileNumbersCatalogueLauncher(campaignIds.get()))
        )
    }

    private suspend fun getCityName() = eshopCityRepository.getSelectedCityName()

    /**
     * The three calls each launch their own coroutine and return at once. Their states therefore
     * arrive in whatever order the repositories answer, not in call order.
     */
    private fun fetchMainPageContent() = viewModelScope.launchSafe(
        onError = ::onError
    ) {
        getData()
        getOrderStatuses()
        getFaqList()
    }

    private fun handleDeepLink() {
        // With no pending deep link the method returns without any change. Each handled action
        // resets the provider before acting so it is not handled twice.
        when(val action = eshopDeeplinkProvider.getDeepLink() ?: return) {
            is DeeplinkAction.ShowMobileNumberOrderType -> {
                eshopDeeplinkProvider.resetDeeplink()
                // Both OrderType values are covered, so this when needs no else. For example, a
                // SALE link opens the catalogue with the link's campaign ids.
                val effect = when (action.orderType) {
                    OrderType.MNP -> MnpMainPageEffect.OpenMnpInfo(MnpInfoLauncher(action.campaignIds))
                    OrderType.SALE -> MnpMainPageEffect.OpenMobileNumbersCatalogue(MobileNumbersCatalogueLauncher(action.campaignIds))
                }
                _navigationEvent.tryEmit(effect)
            }

            is DeeplinkAction.ShowMobileNumberMainPage -> {
                eshopDeeplinkProvider.resetDeeplink()
                // Only stores the campaign ids. The page stays as it is and the ids take effect on
                // the next begin button click.
                campaignIds.set(action.campaignIds)
            }

            is DeeplinkAction.ShowMobileNumberEnterPhone -> {
                eshopDeeplinkProvider.resetDeeplink()
                _viewState.value = ViewState.Data(
                    MnpMainPageViewState.OpenMnpEnterNumber(PhoneNumberPortingLauncher(action.campaignIds))
                )
            }

            else -> { } // ignore other actions
        }
    }

    private fun getFaqList() {
        viewModelScope.launchSafe(
            onError = ::onError
        ) {
            // Sets value directly, so this assumes the coroutine runs on the main thread. The FAQ
            // list and the city name are fetched one after the other before the state is built.
            _viewState.value =
                ViewState.Data(
                    MnpMainPageViewState.FaqFetched(
                        faqList = eshopContentsRepository.getFaq(FaqType.MNP.typeName),
                        selectedCityName = getCityName()
                    )
                )
        }
    }

    private fun getOrderStatuses() {
        viewModelScope.launchSafe(
            onError = ::onError
        ) {
            // -1L marks a missing order. If there is no MNP order and no sale order, an
            // OrderStatusFetched with neither status assigned is still published.
            val data = MnpMainPageViewState.OrderStatusFetched()
            val mnpOrderId = getMnpOrderId()
            if (mnpOrderId != -1L) {
                data.mnpOrderStatus = getOrderMnpStatusFetchedData(mnpOrderId)
            }
            val saleOrderId = getSaleOrderId()
            if (saleOrderId != -1L) {
                data.saleOrderStatus = getOrderSaleFetchedData(saleOrderId)
            }
            _viewState.value = ViewState.Data(data)
        }
    }

    /**
     * Besides building the badge data, this stores the order's next process in mnpOrderNextProcess
     * as a side effect for onMnpOrderDetailsSelected.
     */
    private suspend fun getOrderMnpStatusFetchedData(orderMnpId: Long): OrderStatusDVO {
        val orderStatus = paymentRepository.checkOrderStatus(orderMnpId)
        val orderUiModel = orderStatusUiModelMapper.map(orderStatus)
        mnpOrderNextProcess = orderUiModel.orderNextProcess
        return OrderStatusDVO(
            orderStatusName = orderUiModel.statusName,
            orderStatusColor = getStatusColor(orderUiModel.type),
            canCreateOrder = orderUiModel.isEnabledToCreateOrder()
        )
    }

    /**
     * Same as the MNP variant, but it writes saleOrderNextProcess, which
     * onSaleOrderDetailsSelected reads.
     */
    private suspend fun getOrderSaleFetchedData(orderSaleId: Long): OrderStatusDVO {
        val orderStatus = paymentRepository.checkOrderStatus(orderSaleId)
        val orderUiModel = orderStatusUiModelMapper.map(orderStatus)
        saleOrderNextProcess = orderUiModel.orderNextProcess
        return OrderStatusDVO(
            orderStatusName = orderUiModel.statusName,
            orderStatusColor = getStatusColor(orderUiModel.type),
            canCreateOrder = orderUiModel.isEnabledToCreateOrder()
        )
    }

    private fun getMnpOrderId() = mnpLocalStorageRepository.getOrderId()
    private fun getSaleOrderId() = currentSaleOrderRepository.orderId

    /**
     * UNKNOWN shares the neutral blue badge, so only POSITIVE and NEGATIVE statuses get a distinct
     * color.
     */
    private fun getStatusColor(type: OrderStatusType): BadgeColor {
        return when (type) {
            OrderStatusType.POSITIVE -> BadgeColor.GREEN
            OrderStatusType.NEGATIVE -> BadgeColor.RED
            OrderStatusType.NEUTRAL -> BadgeColor.BLUE
            OrderStatusType.UNKNOWN -> BadgeColor.BLUE
        }
    }

    private fun onLoading() {
        _viewState.value = ViewState.Loading(LoadingType.Progress)
    }

    /**
     * Uses postValue so it can be called from coroutines on any dispatcher.
     */
    private fun onError(error: Throwable) {
        _viewState.postValue(ViewState.Error(error))
    }

    private fun getData() {
        viewModelScope.launchSafe(
            onError = ::onError
        ) {
            // A null template ends the coroutine without a state update. Any earlier Loading state
            // stays until another fetch writes a state.
            val data = pageTemplateRepository.getPageTemplate(Page.MnpMain) ?: return@launchSafe
            _viewState.value = ViewState.Data(MnpMainPageViewState.PageTemplateFetched(data))
        }
    }


    /**
     * Runs before any content is fetched on each launch. Its result is not used here.
     */
    private fun createUserId() {
        orderRepository.createUserId()
    }

}
