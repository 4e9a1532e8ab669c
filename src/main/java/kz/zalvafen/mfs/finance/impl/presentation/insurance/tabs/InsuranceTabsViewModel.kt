/*
 * Holds the insurance tabs screen state. It loads the tab data from the repository, maps it to UI
 * models on a background dispatcher and stores it in uiState. Every user action arrives through
 * action(), and its handler either changes uiState or sends a one-shot effect: navigation, the
 * file viewer or a snackbar. The selected tab index is applied only after a load has replaced the
 * tab list, so it is always checked against the new tabs.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.tabs

import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.mfs.common.R as MfsR
import kz.zalvafen.mfs.finance.api.presentation.screen.insurance.tabs.InsuranceTabsLauncher
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.InsuranceTabs
import kz.zalvafen.mfs.finance.impl.domain.repository.InsuranceRepository
import kz.zalvafen.mfs.finance.impl.presentation.analytics.insurance.InsuranceTabsAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.list.OrdersListLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.product.info.ProductInfoLauncher
import kz.zalvafen.mfs.finance.impl.presentation.mapper.insurance.InsuranceTabsUiMapper
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.InsuranceTabsUi
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.OrderUi
import kz.zalvafen.refillbalance.api.presentation.model.PaymentResult

/**
 * Assumes the mapper puts the products tab first. An index only becomes the selection if the
 * loaded list is long enough.
 */
private const val INDEX_TAB_PRODUCTS = 0

/**
 * Assumes the orders tab is second. With a single tab this index is out of range and the selection
 * stays as it was.
 */
private const val INDEX_TAB_ORDERS = 1

internal class InsuranceTabsViewModel(
    private val launcher: InsuranceTabsLauncher,
    private val insuranceRepository: InsuranceRepository,
    private val insuranceTabsUiMapper: InsuranceTabsUiMapper,
    private val analytics: InsuranceTabsAnalytics,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : DefaultViewModel<InsuranceTabsAction, InsuranceTabsUiState, InsuranceTabsEffect>(InsuranceTabsUiState()) {

    /**
     * Loading starts as soon as the view model is created, with no action needed from the screen.
     */
    init {
        loadInsuranceTabs(INDEX_TAB_PRODUCTS)
    }

    override fun action(action: InsuranceTabsAction) {
        when (action) {
            is InsuranceTabsAction.OnBackButtonClicked -> onBackButtonClicked()
            is InsuranceTabsAction.OnRetryButtonClicked -> onRetryButtonClicked()
            is InsuranceTabsAction.OnAccidentButtonClicked -> onAccidentButtonClicked()
            is InsuranceTabsAction.OnChooseProductButtonClicked -> onChooseProductButtonClicked()
            is InsuranceTabsAction.OnTabClicked -> onTabClicked(action.index)
            is InsuranceTabsAction.OnProductClicked -> onProductClicked(action.product)
            is InsuranceTabsAction.OnOrderClicked -> onOrderClicked(action.order)
            is InsuranceTabsAction.OnNavigationResult -> onNavigationResult(action.result)
        }
    }

    private fun onBackButtonClicked() {
        setEffectSafely(InsuranceTabsEffect.CloseScreen)
    }

    private fun onRetryButtonClicked() {
        loadInsuranceTabs(INDEX_TAB_PRODUCTS)
    }

    private fun onAccidentButtonClicked() {
        // Only the first Orders tab is used. If there is no such tab, or its items are null, no
        // effect is sent.
        val orders = uiState.value.tabs.filterIsInstance<InsuranceTabsUi.TabUi.Orders>().firstOrNull()
        orders?.items?.let {
            val launcher = OrdersListLauncher(orders = it, title = uiState.value.toolbarTitle)
            setEffectSafely(InsuranceTabsEffect.OpenOrdersListScreen(launcher))
        }
    }

    private fun onChooseProductButtonClicked() {
        // indexOfFirst gives -1 when no Products tab exists. The selection then stays unchanged,
        // but the analytics event is still sent.
        val index = uiState.value.tabs.indexOfFirst { tab -> tab is InsuranceTabsUi.TabUi.Products }
        if (index != -1) {
            setState(uiState.value.copy(selectedTabIndex = index))
        }
        analytics.onChooseProductButtonClicked()
    }

    private fun onProductClicked(product: InsuranceTabs.Tab.Product) {
        // this.launcher is the constructor's launcher, whose balance is passed on. The plain name
        // would point to the local ProductInfoLauncher being declared.
        val launcher = ProductInfoLauncher(productId = product.id, productTitle = product.title, balance = this.launcher.balance)
        setEffectSafely(InsuranceTabsEffect.OpenProductInfoScreen(launcher))
    }

    private fun onOrderClicked(order: OrderUi) {
        // isLoading is set before the policy file is fetched, and onFinally clears it on both
        // success and failure. On failure, a null or blank error message falls back to the generic
        // error text.
        viewModelScope.launchSafe(
            block = {
                setState(uiState.value.copy(isLoading = true))
                val file: File = insuranceRepository.getOrderPolicyFile(order.productId, order.id)
                setEffectSafely(InsuranceTabsEffect.OpenFileViewer(file))
            },
            onFinally = {
                setState(uiState.value.copy(isLoading = false))
            },
            onError = { error ->
                val message = error.message?.takeIf { message -> message.isNotBlank() }?.let { message ->
                    ResourceText.String(message)
                } ?: ResourceText.Res(MfsR.string.mfs_result_error_snackbar)
                val effect = InsuranceTabsEffect.ShowSnackbar(message = message, snackbarType = SnackbarType.Error)
                setEffectSafely(effect)
            }
        )
    }

    private fun onTabClicked(index: Int) {
        // Out-of-range indices are ignored with no analytics call. For example, with two tabs,
        // index 2 or -1 changes nothing.
        if (index >= 0 && index < uiState.value.tabs.size) {
            analytics.onTabClicked(uiState.value.tabs[index])

            setState(uiState.value.copy(selectedTabIndex = index))
        }
    }

    // After a payment the tabs are reloaded with the orders tab selected
    private fun onNavigationResult(result: Any) {
        // Any result other than PaymentResult is ignored.
        when (result) {
            is PaymentResult -> loadInsuranceTabs(INDEX_TAB_ORDERS)
        }
    }

    /**
     * Each call sets Loading, fetches the tabs and runs the mapper on defaultDispatcher. It then
     * writes Content with the new title and tabs. On failure only the LCE state becomes Error, so
     * the previous title and tabs stay in uiState.
     */
    private fun loadInsuranceTabs(selectedTabIndex: Int) {
        viewModelScope.launchSafe(
            onError = { error ->
                setState(uiState.value.copy(state = LCEState.Error(error)))
            },
            block = {
                setState(uiState.value.copy(state = LCEState.Loading))
                val tabs = insuranceRepository.getTabs()
                val tabsUi = withContext(defaultDispatcher) { insuranceTabsUiMapper.map(tabs) }
                setState(
                    uiState.value.copy(
                        state = LCEState.Content,
                        toolbarTitle = tabsUi.title,
                        tabs = ImmutableList(tabsUi.tabs)
                    )
                )
                if (selectedTabIndex in uiState.value.tabs.indices) {
                    // This runs after the tabs are set, so the range check uses the new list. For
                    // example, requesting index 1 when two tabs load selects the second tab.
                    setState(uiState.value.copy(selectedTabIndex = selectedTabIndex))
                }
            }
        )
    }
}
