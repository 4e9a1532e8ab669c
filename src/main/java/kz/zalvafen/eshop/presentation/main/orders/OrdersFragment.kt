/*
 * Shows a list of orders, or an empty-list layout when the user is not authorized, driven by the
 * view model's view state. onViewCreated sets up the list adapter and the catalogue button,
 * subscribes to the state, and only then tells the view model the page was launched. Each state is
 * routed by kind: data goes through handleOrdersPageViewState, errors hide the loader and show a
 * snackbar, and loading shows the overlay. Both tapping an order and the catalogue button leave
 * the page through the navigator with an OrdersPageNavigateOption.
 */
package kz.zalvafen.eshop.presentation.main.orders

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.databinding.FragmentOrdersBinding
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.eshop.domain.model.order.OrderData
import kz.zalvafen.libraries.common.presentation.extension.makeSecondary
import kz.zalvafen.eshop.presentation.navigation.OrdersPageNavigator
import kz.zalvafen.libraries.common.presentation.theme.EshopBaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrdersFragment : EshopBaseFragment<FragmentOrdersBinding>(
    FragmentOrdersBinding::inflate, R.layout.fragment_orders
) {

    private val viewModel: OrdersViewModel by viewModel()
    /**
     * Koin resolves this lazily on first access, so findNavController() runs only when a
     * navigation happens, after the view exists.
     */
    private val navigator: OrdersPageNavigator by inject { parametersOf(findNavController()) }
    /**
     * Lives with the fragment rather than with the view, so it outlives a destroyed view; the
     * adapter hands the tapped order's id to onOrderSelected.
     */
    private val orderListAdapter = OrderRVA(::onOrderSelected)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        startObserving()
        // Called last so the adapter and the observer are in place before the first state arrives.
        viewModel.onOrdersPageLaunched()
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so detaching it before super drops the destroyed
        // RecyclerView's hold on the adapter.
        binding.fragmentOrdersPageRecyclerview.adapter = null
        super.onDestroyView()
    }

    /**
     * Инициализация вьюшек
     */
    private fun initViews() {
        // инициализация списка заказов
        binding.fragmentOrdersPageRecyclerview.adapter = orderListAdapter

        // инициализация кнопки перехода к каталогу
        binding.run {
            fragmentOrdersPageOpenCatalogueButton.makeSecondary()
            fragmentOrdersPageOpenCatalogueButton.setOnSafeClickListener {
                // No arguments go with this route, unlike the order details route.
                navigator.navigate(OrdersPageNavigateOption.NavigationToProductCataloguePage)
            }
        }
    }

    /**
     * Подписка на стейт данных
     */
    private fun startObserving() = viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
        when(viewState) {
            is ViewState.Data -> handleOrdersPageViewState(viewState.data)
            is ViewState.Error -> onError(viewState.error)
            is ViewState.Loading -> onLoading()
        }
    }

    /**
     * Управление дата-стейтом
     */
    private fun handleOrdersPageViewState(viewState: OrdersPageViewState) =
        when(viewState) {
            // если список заказов получен
            is OrdersPageViewState.OrdersFetched -> {
                // The loading overlay is hidden only after the new list is handed to the adapter.
                onOrderListChanged(viewState.orderList)
            }

            // если пользователь не авторизован
            OrdersPageViewState.UserIsNotAuthorized -> {
                onUserIsNotAuthorized()
            }
        }

    /**
     * Если список заказов изменился
     */
    private fun onOrderListChanged(orderList: List<OrderData>) {
        orderListAdapter.submitList(orderList)
        onHideLoading()
    }

    /**
     * Если пользователь не авторизован
     */
    private fun onUserIsNotAuthorized() {
        // Swaps the list for the empty-list layout, which holds the catalogue button.
        binding.fragmentOrdersPageRecyclerview.visibility = View.GONE
        binding.fragmentOrdersPageEmptyListLayout.visibility = View.VISIBLE
        onHideLoading()
    }

    /**
     * Индикция загрузки
     */
    private fun onLoading() {
        // Stays visible until a data or error state calls onHideLoading.
        binding.fragmentOrdersPageLoading.root.visibility = View.VISIBLE
    }

    /**
     * Прощание с загрузкой
     */
    private fun onHideLoading() {
        binding.fragmentOrdersPageLoading.root.visibility = View.GONE
    }

    /**
     * При выборе конкретного заказа
     */
    private fun onOrderSelected(orderId: Long) {
        // Only the id is passed on, and the navigator picks the destination for it.
        navigator.navigate(OrdersPageNavigateOption.NavigationToOrderDetails(orderId))
    }

    /**
     * Обрабатываем ошибку полученную из вью-модели
     */
    private fun onError(throwable: Throwable) {
        onHideLoading()
        // A null or empty message falls back to the generic warning: Throwable("") shows the
        // resource string, while Throwable("Timeout") shows "Timeout".
        val message = if (throwable.message.isNullOrEmpty()) {
            getString(R.string.eshop_something_went_wrong_warning)
        } else {
            // The message was already checked to be non-null here, so toString only satisfies the
            // nullable type.
            throwable.message.toString()
        }
        showColoredSnackBar(message)
    }
}
