/*
 * Drives a screen that lists payment categories and services. On creation and on refresh, it loads
 * data from the repository into one PaymentListUiState, which the delegated
 * ChannelScreenController holds. User actions arrive through action(), which reloads, stores a
 * position or emits a NextDestinationReady effect carrying the navigation target. Item clicks are
 * split first by item kind (category or service), then services by type, and each type builds its
 * own launcher or DVO. Every state update copies the current uiState value, so only the named
 * fields change.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.mfs.finance.api.presentation.analytics.payment.ParkingSource
import kz.zalvafen.mfs.finance.api.presentation.model.payment.regular.PaymentServiceDvo
import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher
import kz.zalvafen.mfs.finance.impl.domain.analytics.MfsMainPageAnalytics
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.CategoriesAndServices
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsCategory
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsPaymentService
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentListItem
import kz.zalvafen.mfs.finance.impl.domain.repository.RegularPaymentRepository
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.regular.MfsPaymentNavigation
import kz.zalvafen.mfs.finance.impl.presentation.payment.debt.account.DebtAccountPaymentLauncher

/**
 * launcher.serviceCode decides which repository call loads the list. The controller starts from a
 * default state whose LCE state is Loading.
 */
class PaymentListViewModel(
    private val launcher: PaymentListLauncher,
    private val regularPaymentRepository: RegularPaymentRepository,
    private val mfsMainPageAnalytics: MfsMainPageAnalytics
) : ViewModel(),
    ScreenController<PaymentListAction, PaymentListUiState, PaymentListEffect> by ChannelScreenController(
        PaymentListUiState()
    ) {

    init {
        // Loading begins as soon as the view model is created, without waiting for any action from
        // the screen.
        getCategories()
    }

    override fun action(action: PaymentListAction) {
        when (action) {
            PaymentListAction.OnRefreshPageClick -> {
                // Refresh reruns the same fetch, which sets Loading while keeping the old items
                // and title until new data replaces them.
                getCategories()
            }

            PaymentListAction.OnBack -> {
                // Back only emits an effect with MfsPaymentNavigation.Back and leaves the state
                // unchanged.
                setEffectSafely(
                    PaymentListEffect.NextDestinationReady(
                        navigation = MfsPaymentNavigation.Back
                    )
                )
            }

            is PaymentListAction.OnItemClick -> {
                onItemClick(item = action.item)
            }

            is PaymentListAction.OnDispose -> {
                onDispose(action.positionState)
            }
        }
    }

    /**
     * Only positionState changes. Later fetches also copy the state, so a refresh keeps the stored
     * position.
     */
    private fun onDispose(positionState: Int) = viewModelScope.launchSafe {
        setState(
            uiState.value.copy(
                positionState = positionState,
            )
        )
    }

    private fun onItemClick(item: PaymentListItem) {
        // Categories open another payment list by their code, while services go on to handling by
        // service type.
        when (item) {
            is MfsPaymentService -> {
                onPaymentServiceClick(item)
            }

            is MfsCategory -> {
                onCategoryClick(item.code)
            }
        }
    }

    private fun onPaymentServiceClick(item: MfsPaymentService) {
        // REGULAR and PACKS share the generic payment page. DEBT and PARKING each wrap the service
        // code in their own launcher.
        when (item.type) {
            MfsPaymentService.PaymentServiceType.REGULAR,
            MfsPaymentService.PaymentServiceType.PACKS -> {
                onRegularPaymentClicked(item)
            }

            MfsPaymentService.PaymentServiceType.DEBT -> {
                onDebtPaymentClicked(item)
            }

            MfsPaymentService.PaymentServiceType.PARKING -> {
                onParkingPaymentClicked(item)
            }

            MfsPaymentService.PaymentServiceType.UNKNOWN -> {
                // unknown services are ignored
            }
        }
    }

    private fun onRegularPaymentClicked(item: MfsPaymentService) {
        // Only the service code and title are passed on to the payment page.
        val paymentService = PaymentServiceDvo(
            code = item.code,
            title = item.title
        )
        setEffectSafely(
            effect = PaymentListEffect.NextDestinationReady(
                navigation = MfsPaymentNavigation.ToPaymentPage(paymentService)
            )
        )
    }

    private fun onDebtPaymentClicked(item: MfsPaymentService) {
        val launcher = DebtAccountPaymentLauncher(serviceCode = item.code)
        setEffectSafely(
            effect = PaymentListEffect.NextDestinationReady(
                navigation = MfsPaymentNavigation.ToDebtAccountPaymentPage(launcher)
            )
        )
    }

    private fun onParkingPaymentClicked(item: MfsPaymentService) {
        // ParkingSource.PAYMENT_LIST records this screen as where the parking flow was entered
        // from.
        val launcher = ParkingLauncher(serviceCode = item.code, parkingSource = ParkingSource.PAYMENT_LIST)
        setEffectSafely(
            effect = PaymentListEffect.NextDestinationReady(
                navigation = MfsPaymentNavigation.ToParkingPaymentPage(launcher)
            )
        )
    }

    private fun onCategoryClick(code: String) {
        // The analytics event is sent before the navigation effect, using the same category code.
        mfsMainPageAnalytics.onCategoryClick(code)

        setEffectSafely(
            effect = PaymentListEffect.NextDestinationReady(
                MfsPaymentNavigation.ToPaymentListPage(code = code)
            )
        )
    }

    private fun getCategories() {
        // launchSafe sends any exception from the request to onError, which replaces only the LCE
        // state with Error and keeps the items already shown.
        viewModelScope.launchSafe(
            onError = { e ->
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Error(e)
                    )
                )
            }
        ) {
            // Loading is set before the request. If the repository returns null, the ?.let below
            // skips onCategoriesFetched and the state stays Loading.
            setState(
                uiState.value.copy(
                    lceState = LCEState.Loading
                )
            )
            // The literal "allPayments" selects the main categories. Any other value goes to
            // getCategoriesAndServices as the path, and a null code becomes an empty path through
            // orEmpty.
            when (launcher.serviceCode) {
                "allPayments" -> {
                    regularPaymentRepository.getMainCategories()
                }

                else -> {
                    regularPaymentRepository.getCategoriesAndServices(path = launcher.serviceCode.orEmpty())
                }
            }?.let { CategoriesAndServices ->
                onCategoriesFetched(CategoriesAndServices)
            }
        }
    }

    /**
     * Example: 2 categories and 3 services, one of them UNKNOWN, give 4 items: the 2 categories,
     * then the 2 remaining services in their original order. A null categories list counts as
     * empty.
     */
    private fun onCategoriesFetched(categoriesAndServices: CategoriesAndServices) {
        // remove unknown type
        val servicesItems: List<MfsPaymentService> = categoriesAndServices.services.filter { item ->
            item.type != MfsPaymentService.PaymentServiceType.UNKNOWN
        }

        val list: List<PaymentListItem> = categoriesAndServices.categories.orEmpty().plus(servicesItems)
        // Title, items and Content are set in one copy, so the screen never shows Content together
        // with the previous items.
        viewModelScope.launchSafe {
            setState(
                uiState.value.copy(
                    toolbarTitle = categoriesAndServices.title,
                    paymentListItems = immutableListOf(list),
                    lceState = LCEState.Content
                )
            )
        }
    }
}
