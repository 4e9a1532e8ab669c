/*
 * Shows one order's details. On view creation it sets up the buttons according to whether the user
 * arrived from bank scoring, starts observing the view model, and then asks the view model to load
 * the order by id. Loaded data fills the document list. When a receipt link is present, a button
 * opens that link in an embedded web view. The top back arrow and system back both go through the
 * injected navigator, but the arrow closes an open receipt first.
 */
package kz.zalvafen.eshop.presentation.order.details

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.databinding.FragmentOrderDetailsBinding
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.libraries.common.presentation.extension.makePrimary
import kz.zalvafen.libraries.common.presentation.extension.makeSecondary
import kz.zalvafen.eshop.presentation.navigation.OrderDetailsPageNavigator
import kz.zalvafen.libraries.common.presentation.theme.EshopBaseFragment
import kz.zalvafen.eshop.presentation.verification.document.validation.DocumentInfoRVA
import kz.zalvafen.eshop.presentation.verification.models.DocumentInfo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderDetailsFragment :
    EshopBaseFragment<FragmentOrderDetailsBinding>(FragmentOrderDetailsBinding::inflate, R.layout.fragment_order_details) {

    private val viewModel: OrderDetailsViewModel by viewModel()
    private val navArgs: OrderDetailsFragmentArgs by navArgs()

    private val orderDetailsAdapter = DocumentInfoRVA()

    /**
     * Created lazily on first use with this fragment's NavController, without synchronization;
     * first use comes from click or back callbacks after the view exists.
     */
    private val orderDetailsPageNavigator: OrderDetailsPageNavigator by inject(mode = LazyThreadSafetyMode.NONE) {
        parametersOf(findNavController())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(isRedirectedFromBankScoring = navArgs.isRedirectedFromBankScoring)
        // Observation starts before the load request and is tied to viewLifecycleOwner, so the
        // observer is dropped when the view is destroyed.
        startObserving()
        viewModel.onOrderDetailsPageLaunched(
            isRedirectedFromBankScoring = navArgs.isRedirectedFromBankScoring,
            orderId = navArgs.orderId
        )
        // System back always goes to the main page, even while a receipt is open. The callback is
        // bound to this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            orderDetailsPageNavigator.navigate(OrderDetailsPageNavigationOption.NavigationToMainPage)
        }
    }

    private fun initViews(isRedirectedFromBankScoring: Boolean) = with(binding) {
        fragmentOrderDetailsHomeButton.makePrimary()
        fragmentOrderDetailsShowReceiptButton.makeSecondary()
        initGoBackButton(isRedirectedFromBankScoring)
        // From bank scoring, the congratulations stay and the home button leads to the main page.
        // Otherwise the congratulations and home button are hidden and the title shows the order
        // id.
        if (isRedirectedFromBankScoring) {
            fragmentOrderDetailsHomeButton.setOnSafeClickListener {
                orderDetailsPageNavigator.navigate(OrderDetailsPageNavigationOption.NavigationToMainPage)
            }
        } else {
            hideCongratulationsText()
        }
        fragmentOrderDetailsRecyclerView.adapter = orderDetailsAdapter
    }

    private fun FragmentOrderDetailsBinding.initGoBackButton(isRedirectedFromBankScoring: Boolean) {
        // When redirected, the arrow starts hidden and only appears once a receipt is opened. When
        // not redirected, it stays visible.
        fragmentOrderDetailsTopAppBarGoBackButton.isVisible = !isRedirectedFromBankScoring
        fragmentOrderDetailsTopAppBarGoBackButton.setOnSafeClickListener {
            val receiptWebViewVisible = fragmentOrderDetailsWebkassaReceiptWebView.isVisible
            // An open receipt is closed first; otherwise the user goes back to the orders list.
            when {
                // For example, redirected with the receipt open: the web view closes and the arrow
                // hides again, returning to the initial redirected layout.
                receiptWebViewVisible && isRedirectedFromBankScoring -> {
                    fragmentOrderDetailsWebkassaReceiptWebView.isVisible = false
                    fragmentOrderDetailsTopAppBarGoBackButton.isVisible = false
                }

                receiptWebViewVisible && !isRedirectedFromBankScoring -> {
                    fragmentOrderDetailsWebkassaReceiptWebView.isVisible = false
                }

                else -> {
                    // No receipt is open, so the arrow leaves the page for the orders list.
                    orderDetailsPageNavigator.navigate(OrderDetailsPageNavigationOption.NavigationBackToOrdersPage)
                }
            }
        }
    }

    private fun FragmentOrderDetailsBinding.hideCongratulationsText() {
        fragmentOrderDetailsCongratsGroup.isVisible = false
        fragmentOrderDetailsTopAppBarTitle.text =
            getString(R.string.orders_page_order_id_label, navArgs.orderId)
        fragmentOrderDetailsHomeButton.isVisible = false
    }

    private fun startObserving() {
        viewModel.viewState.observe(viewLifecycleOwner) { baseViewState ->
            when (baseViewState) {
                is ViewState.Data -> handleOrderDetailsViewState(baseViewState.data)
                is ViewState.Error -> onError(baseViewState.error)
                is ViewState.Loading -> onLoading()
            }
        }
    }

    private fun handleOrderDetailsViewState(orderDetailsPageViewState: OrderDetailsPageViewState) {
        // OrderDetailsFetched is the only case handled here.
        when (orderDetailsPageViewState) {
            is OrderDetailsPageViewState.OrderDetailsFetched -> onOrderDetailsFetched(
                orderDetailsList = orderDetailsPageViewState.orderDetailsList,
                customerReceiptLink = orderDetailsPageViewState.customerReceiptLink
            )
        }
    }

    private fun onOrderDetailsFetched(orderDetailsList: List<DocumentInfo>, customerReceiptLink: String?) =
        with(binding) {
            // The receipt button is set up and the list submitted before the loading overlay is
            // removed.
            showWebkassaReceipt(customerReceiptLink)
            orderDetailsAdapter.submitList(orderDetailsList)
            onHideLoading()
        }

    private fun FragmentOrderDetailsBinding.showWebkassaReceipt(customerReceiptLink: String?) {
        // A null or blank link leaves the receipt button's visibility untouched.
        if (customerReceiptLink.isNullOrBlank()) return
        fragmentOrderDetailsShowReceiptButton.isVisible = true
        // Each click reconfigures the web view and reloads the link, then shows the arrow so the
        // receipt can be closed.
        fragmentOrderDetailsShowReceiptButton.setOnSafeClickListener {
            showWebkassaReceiptWebView(customerReceiptLink)
            fragmentOrderDetailsTopAppBarGoBackButton.isVisible = true
        }
    }

    private fun FragmentOrderDetailsBinding.showWebkassaReceiptWebView(customerReceiptLink: String) {
        with(fragmentOrderDetailsWebkassaReceiptWebView) {
            // Without a WebViewClient, link navigation could leave the app for an external
            // browser. Here, pages stay inside this view.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            loadUrl(customerReceiptLink)
            isVisible = true
        }
    }

    private fun onLoading() {
        binding.fragmentOrderDetailsLoadingLayout.root.isVisible = true
    }

    private fun onHideLoading() {
        binding.fragmentOrderDetailsLoadingLayout.root.isVisible = false
    }

    private fun onError(throwable: Throwable) {
        onHideLoading()
        // Loading is hidden first so the overlay does not stay over the error message.
        showColoredSnackBar(throwable.message.toString())
    }
}
