/*
 * Shows the details of a mobile-numbers order and the next action the user can take on it. On view
 * creation it styles the buttons, attaches the list adapter, starts observing the view model, and
 * only then asks the view model to load details for the order passed in the navigation arguments.
 * Loading states show an overlay. Data fills the list, may reveal a receipt button, and reveals
 * one action button chosen by the order's next process step. Errors hide the overlay and show a
 * snackbar. All navigation goes through a navigator built with this fragment's NavController.
 */
package kz.zalvafen.eshop.presentation.mnp.main.order

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.databinding.FragmentMnpOrdersDetailsBinding
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.payment.api.domain.models.OrderNextProcess
import kz.zalvafen.payment.api.domain.models.OrderNextProcess.ORDER_COMPLETED
import kz.zalvafen.payment.api.domain.models.OrderNextProcess.PAY
import kz.zalvafen.payment.api.domain.models.OrderNextProcess.SETUP_ESIM
import kz.zalvafen.payment.api.domain.models.OrderNextProcess.VERIFY_CLIENT
import kz.zalvafen.libraries.common.presentation.extension.makePrimary
import kz.zalvafen.libraries.common.presentation.extension.makeSecondary
import kz.zalvafen.eshop.presentation.mnp.esim.EsimSetUpPageLauncher
import kz.zalvafen.eshop.presentation.mnp.main.order.MobileNumbersDetailsPageViewState.MobileNumbersDetailsFetched
import kz.zalvafen.eshop.presentation.navigation.OrderDetailsPageNavigator
import kz.zalvafen.eshop.presentation.order.details.OrderDetailsPageNavigationOption
import kz.zalvafen.eshop.presentation.order.details.OrderDetailsPageNavigationOption.NavigationBackToOrdersPage
import kz.zalvafen.eshop.presentation.order.details.OrderDetailsPageNavigationOption.NavigationToDocumentVerificationInfoPage
import kz.zalvafen.eshop.presentation.order.details.OrderDetailsPageNavigationOption.NavigationToEsimSetupPage
import kz.zalvafen.eshop.presentation.order.details.OrderDetailsPageNavigationOption.NavigationToPaymentPage
import kz.zalvafen.libraries.common.presentation.theme.EshopBaseFragment
import kz.zalvafen.eshop.presentation.verification.document.validation.DocumentInfoRVA

class MobileNumbersOrderDetailsFragment : EshopBaseFragment<FragmentMnpOrdersDetailsBinding>(
    FragmentMnpOrdersDetailsBinding::inflate,
    R.layout.fragment_mnp_orders_details
) {

    private val viewModel: MobileNumbersDetailsViewModel by viewModel()
    private val navArgs: MobileNumbersOrderDetailsFragmentArgs by navArgs()
    /**
     * Koin's inject is lazy, so findNavController runs on first use of the navigator, which
     * happens in a back press or a click, after the fragment is attached.
     */
    private val orderDetailsPageNavigator: OrderDetailsPageNavigator by inject {
        parametersOf(findNavController())
    }

    private val orderDetailsAdapter = DocumentInfoRVA()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this as the lifecycle owner ties the callback to the fragment's lifecycle. While
        // it is enabled, system back goes to the orders page instead of popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            orderDetailsPageNavigator.navigate(NavigationBackToOrdersPage)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        startObserving()
        viewModel.onOrderDetailsPageLaunched(navArgs.mobileNumbersOrderDVO)
    }

    /**
     * Only styling, the adapter and the top bar listener are set here. Action buttons are made
     * visible later, once fetched data decides which apply.
     */
    private fun initViews() = with(binding) {
        fragmentMnpOrderDetailsEsimSetupButton.makePrimary()
        fragmentMnpOrderDetailsShowReceiptButton.makeSecondary()
        fragmentMnpOrderDetailsContinueButton.makePrimary()
        fragmentMnpOrderDetailsRecyclerView.adapter = orderDetailsAdapter

        fragmentMnpOrderDetailsTopAppBar.setOnSafeClickListener {
            orderDetailsPageNavigator.navigate(NavigationBackToOrdersPage)
        }
    }

    private fun startObserving() {
        // The observer uses viewLifecycleOwner, so it is removed when the view is destroyed. A new
        // one is added each time onViewCreated runs.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is ViewState.Data -> handleOrderDetailsViewState(viewState.data)
                is ViewState.Error -> onError(viewState.error)
                is ViewState.Loading -> onLoading()
            }
        }
    }

    private fun handleOrderDetailsViewState(state: MobileNumbersDetailsPageViewState) {
        when (state) {
            is MobileNumbersDetailsPageViewState.MobileNumbersDetailsFetched -> onOrderDetailsFetched(state)
        }
    }

    private fun onOrderDetailsFetched(state: MobileNumbersDetailsFetched) = with(binding) {
        // The next step comes from the navigation arguments rather than the fetched state. Button
        // choice therefore reflects the order as it was passed in.
        val orderNextProcess = navArgs.mobileNumbersOrderDVO.orderNextProcess

        orderDetailsAdapter.submitList(state.orderDetailsList)
        showWebkassaReceipt(state.customerReceiptLink)
        initButtons(orderNextProcess, state.billingServiceId)
        onHideLoading()
    }

    /**
     * Verification and payment both reuse the continue button with a different click target. Any
     * other step leaves every action button untouched. For example, SETUP_ESIM with a null
     * billingServiceId shows no button, while ORDER_COMPLETED with "123" shows the eSIM button.
     */
    private fun initButtons(nextProcess: OrderNextProcess, billingServiceId: String?) {
        when (nextProcess) {
            VERIFY_CLIENT -> initContinueVerificationButton()
            PAY -> initContinuePaymentButton(navArgs.mobileNumbersOrderDVO.orderId)
            SETUP_ESIM, ORDER_COMPLETED -> {
                // A null id skips the eSIM button entirely. A blank id still shows it and is
                // handled on click.
                billingServiceId?.let { initEsimSetupButton(it) }
            }

            else -> {}
        }
    }

    private fun initContinueVerificationButton() = with(binding) {
        fragmentMnpOrderDetailsContinueButton.isVisible = true
        fragmentMnpOrderDetailsContinueButton.setOnSafeClickListener {
            val page = NavigationToDocumentVerificationInfoPage(navArgs.mobileNumbersOrderDVO.orderType)
            orderDetailsPageNavigator.navigate(page)
        }
    }

    private fun initContinuePaymentButton(orderId: Long) = with(binding) {
        fragmentMnpOrderDetailsContinueButton.isVisible = true
        fragmentMnpOrderDetailsContinueButton.setOnSafeClickListener {
            orderDetailsPageNavigator.navigate(NavigationToPaymentPage(orderId))
        }
    }

    /**
     * Each click first notifies the view model, then either warns or navigates. For example, an id
     * of "  " produces the warning snackbar, and "A1" opens eSIM setup.
     */
    private fun initEsimSetupButton(billingServiceId: String) = with(binding) {
        fragmentMnpOrderDetailsEsimSetupButton.isVisible = true
        fragmentMnpOrderDetailsEsimSetupButton.setOnSafeClickListener {
            viewModel.onActivateEsimButtonClicked()

            // A blank service id cannot be used for eSIM setup, so only warn the user
            if (billingServiceId.isBlank()) {
                showColoredSnackBar(getString(R.string.fragment_mnp_order_details_warning))
            } else {
                onNavigationToEsimSetupPage(billingServiceId)
            }
        }
    }

    private fun onNavigationToEsimSetupPage(billingServiceId: String) {
        val orderType = navArgs.mobileNumbersOrderDVO.orderType
        // The launcher carries the billing service id together with the order type taken from the
        // navigation arguments.
        val launcher = EsimSetUpPageLauncher(billingServiceId, orderType)
        orderDetailsPageNavigator.navigate(NavigationToEsimSetupPage(launcher))
    }

    private fun showWebkassaReceipt(receiptUrl: String?) {
        // With a null or blank link, the method returns without changing the receipt button's
        // visibility or listener.
        if (receiptUrl.isNullOrBlank()) return

        with(binding) {
            fragmentMnpOrderDetailsShowReceiptButton.isVisible = true
            fragmentMnpOrderDetailsShowReceiptButton.setOnSafeClickListener {
                val page = OrderDetailsPageNavigationOption.NavigationToReceiptWebViewPage(receiptUrl)
                orderDetailsPageNavigator.navigate(page)
            }
        }
    }

    private fun onLoading() = with(binding) {
        // The overlay is the root of an included layout. It stays shown until data or an error
        // hides it.
        fragmentMnpOrderDetailsLoadingLayout.root.isVisible = true
    }

    private fun onHideLoading() = with(binding) {
        fragmentMnpOrderDetailsLoadingLayout.root.isVisible = false
    }

    private fun onError(throwable: Throwable) {
        // The overlay is hidden first, so the snackbar appears over visible content rather than
        // behind the loading layout.
        onHideLoading()
        showColoredSnackBar(throwable.message.toString())
    }
}
