/*
 * Shows the details of a mobile number order and offers the next step the order needs. The
 * fragment subscribes to three sources: view model states (LiveData wrapped in ViewState), view
 * model navigation events (a flow), and payment-type results from NavigationResultManager. Once
 * subscribed, it asks the view model to load. When details arrive, the list is filled and the
 * buttons are set from the order's next process taken from the navigation arguments. Each button
 * click either navigates through MobileNumberOrderDetailsNavigator or hands the action to the view
 * model.
 */
package kz.zalvafen.eshop.presentation.screen.mnp.main.order

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.databinding.FragmentMnpOrdersDetailsBinding
import kz.zalvafen.eshop.domain.model.ViewState
import kz.zalvafen.eshop.presentation.navigation.mobile.numbers.MobileNumberOrderDetailsNavigator
import kz.zalvafen.eshop.presentation.screen.common.InfoWebViewLauncher
import kz.zalvafen.eshop.presentation.screen.verification.document.validation.DocumentInfoRVA
import kz.zalvafen.esign.api.domain.model.EsignOrderType
import kz.zalvafen.esign.api.presentation.screen.init.EsignInitLauncher
import kz.zalvafen.libraries.common.presentation.extension.makePrimary
import kz.zalvafen.libraries.common.presentation.extension.makeSecondary
import kz.zalvafen.libraries.common.presentation.theme.EshopBaseFragment
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.mobile.number.api.presentation.screen.document.DocumentVerificationLauncher
import kz.zalvafen.payment.api.domain.models.OrderNextProcess
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeNavigationResult
import kz.zalvafen.setup.sim.api.presentation.screen.setup.EsimSetUpPageLauncher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf


private const val NUMBER_ORDER_DETAILS_NAVIGATION_KEY = "NUMBER_ORDER_DETAILS_NAVIGATION_KEY"


internal class MobileNumbersOrderDetailsFragment : EshopBaseFragment<FragmentMnpOrdersDetailsBinding>(
    FragmentMnpOrdersDetailsBinding::inflate, R.layout.fragment_mnp_orders_details
) {

    /**
     * The launcher in these arguments supplies orderNextProcess, orderId, orderType and
     * phoneNumber, which the button setup reads directly rather than taking from the view state.
     */
    private val navArgs: MobileNumbersOrderDetailsFragmentArgs by navArgs()

    /**
     * The same launcher is passed to the view model as a Koin parameter; the view model is created
     * lazily on first access.
     */
    private val viewModel: MobileNumbersDetailsViewModel by viewModel {
        parametersOf(navArgs.launcher)
    }

    private val orderDetailsPageNavigator by inject<MobileNumberOrderDetailsNavigator>()
    private val navigationResultManager by inject<NavigationResultManager>()

    private val orderDetailsAdapter = DocumentInfoRVA()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered with enabled set to false, so it does not take over back
        // presses unless something enables it.
        requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            orderDetailsPageNavigator.navigate(MobileNumbersOrderDetailsNavigation.NavigationBack)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // The result observer and state observers are attached before onOrderDetailsPageLaunched,
        // so anything the view model emits in response to the launch reaches a live subscriber.
        onPaymentTypeChanged()
        startObserving()
        viewModel.onOrderDetailsPageLaunched()
    }

    private fun initViews() {
        binding.fragmentMnpOrderDetailsSecondaryButton.makeSecondary()
        binding.fragmentMnpOrderDetailsContinueButton.makePrimary()
        binding.fragmentMnpOrderDetailsRecyclerView.adapter = orderDetailsAdapter
        binding.fragmentMnpOrderDetailsTopAppBar.setOnSafeClickListener {
            orderDetailsPageNavigator.navigate(MobileNumbersOrderDetailsNavigation.NavigationBack)
        }
    }

    private fun startObserving() {
        // Loading shows the overlay; Data and Error both end up hiding it, through
        // onOrderDetailsFetched or onError.
        viewModel.viewState.observe(viewLifecycleOwner) { orderDetailsPageViewState ->
            when (orderDetailsPageViewState) {
                is ViewState.Data -> handleOrderDetailsViewState(orderDetailsPageViewState.data)
                is ViewState.Error -> onError(orderDetailsPageViewState.error)
                is ViewState.Loading -> onLoading()
            }
        }

        viewModel.navigationEvent
            .onEach(::handleOrderDetailsNavigationEvent)
            .launchWithLifecycle(viewLifecycleOwner)
    }

    private fun handleOrderDetailsViewState(orderDetailsPageViewState: MobileNumbersDetailsPageViewState) {
        // Only fetched details are rendered from the state stream; the payment types and payment
        // screen states are acted on only when they come through navigationEvent.
        when (orderDetailsPageViewState) {
            is MobileNumbersDetailsPageViewState.MobileNumbersDetailsFetched -> onOrderDetailsFetched(
                orderDetailsPageViewState
            )

            is MobileNumbersDetailsPageViewState.OpenPaymentTypes -> Unit
            is MobileNumbersDetailsPageViewState.OpenPaymentScreen -> Unit
        }
    }

    private fun onPaymentTypeChanged() {
        navigationResultManager
            .observeResult(SELECT_PAYMENT_TYPE_NAVIGATION_KEY)
            .onEach { result ->
                (result as? SelectPaymentTypeNavigationResult)?.apply {
                    viewModel.onPaymentTypeSelected(paymentType = paymentType)
                }
            }
            .launchWithLifecycle(viewLifecycleOwner)
    }

    private fun handleOrderDetailsNavigationEvent(
        orderDetailsPageViewState: MobileNumbersDetailsPageViewState
    ) {
        when (orderDetailsPageViewState) {
            is MobileNumbersDetailsPageViewState.OpenPaymentTypes ->
                openPaymentTypes(
                    orderDetailsPageViewState = orderDetailsPageViewState
                )

            is MobileNumbersDetailsPageViewState.MobileNumbersDetailsFetched -> Unit

            is MobileNumbersDetailsPageViewState.OpenPaymentScreen -> {
                onOpenPaymentScreen(
                    processLauncher = orderDetailsPageViewState.launcher
                )
            }
        }
    }

    private fun openPaymentTypes(
        orderDetailsPageViewState: MobileNumbersDetailsPageViewState.OpenPaymentTypes
    ) {
        // The overlay is hidden before leaving, since no Data or Error state follows this event.
        onHideLoading()

        val selectPaymentTypeLauncher = SelectPaymentTypeLauncher(
            orderDetailsPageViewState.paymentTypes,
            orderDetailsPageViewState.selectedPaymentType,
            SELECT_PAYMENT_TYPE_NAVIGATION_KEY
        )

        orderDetailsPageNavigator.navigate(
            MobileNumbersOrderDetailsNavigation.NavigationToSelectPaymentType(
                selectPaymentTypeLauncher
            )
        )
    }

    private fun onOrderDetailsFetched(
        orderDetailsPageViewState: MobileNumbersDetailsPageViewState.MobileNumbersDetailsFetched
    ) {
        val nextProcess = navArgs.launcher.orderNextProcess

        orderDetailsAdapter.submitList(orderDetailsPageViewState.orderDetailsList)
        // The receipt button is set before initButtons because both use the secondary button: for
        // PAY, initButtons then replaces its text and click listener with the change-payment-type
        // action, so with a receipt link and PAY the receipt option is lost.
        showWebkassaReceipt(orderDetailsPageViewState.customerReceiptLink)
        initButtons(
            nextProcess, orderDetailsPageViewState.billingServiceId,
            orderDetailsPageViewState.orderSessionId
        )
        onHideLoading()
    }

    private fun initButtons(
        nextProcess: OrderNextProcess?, billingServiceId: String?, orderSessionId: String?
    ) {
        // A null next process, or any value not listed, leaves both buttons as they are;
        // SETUP_ESIM and ORDER_COMPLETED show the eSIM button only when billingServiceId is
        // non-null.
        when (nextProcess) {
            OrderNextProcess.ESIGNING -> initContinueEsigningButton()
            OrderNextProcess.VERIFY_CLIENT -> initContinueVerificationButton()
            OrderNextProcess.PAY -> initContinuePaymentButton(navArgs.launcher.orderId, orderSessionId)
            OrderNextProcess.SETUP_ESIM, OrderNextProcess.ORDER_COMPLETED -> billingServiceId
                ?.let { initEsimSetupButton(it) }

            else -> Unit
        }
    }

    private fun initContinueEsigningButton() {
        // Only visibility and the click are set here, so the button keeps whatever text it already
        // shows.
        binding.fragmentMnpOrderDetailsContinueButton.apply {
            visibility = View.VISIBLE
            setOnSafeClickListener {
                orderDetailsPageNavigator.navigate(
                    MobileNumbersOrderDetailsNavigation.NavigationToEsignPage(
                        EsignInitLauncher(
                            when (navArgs.launcher.orderType) {
                                OrderType.SALE -> EsignOrderType.SIM_SALE
                                OrderType.MNP -> EsignOrderType.SIM_MNP
                            }
                        )
                    )
                )
            }
        }
    }

    private fun initContinueVerificationButton() {
        binding.fragmentMnpOrderDetailsContinueButton.apply {
            visibility = View.VISIBLE
            setOnSafeClickListener {
                orderDetailsPageNavigator.navigate(
                    MobileNumbersOrderDetailsNavigation.NavigationToDocumentVerificationPage(
                        DocumentVerificationLauncher(navArgs.launcher.orderType)
                    )
                )
            }
        }
    }

    /**
     * Both buttons become visible: the primary one retries payment and the secondary one changes
     * the payment type, and both actions are left to the view model.
     */
    private fun initContinuePaymentButton(orderId: Long, orderSessionId: String?) {
        binding.fragmentMnpOrderDetailsContinueButton.apply {
            visibility = View.VISIBLE
        }
        binding.fragmentMnpOrderDetailsSecondaryButton.apply {
            visibility = View.VISIBLE
            text = getString(R.string.eshop_change_payment_type)
        }

        binding.fragmentMnpOrderDetailsContinueButton.text =
            getString(R.string.eshop_retry_payment_button_text)

        binding.fragmentMnpOrderDetailsSecondaryButton.setOnSafeClickListener {
            viewModel.onChangePaymentTypeClicked()
        }

        binding.fragmentMnpOrderDetailsContinueButton.setOnSafeClickListener {
            // orderId comes from the navigation arguments while orderSessionId comes from the
            // fetched details and may be null.
            viewModel.onContinuePaymentClicked(orderId = orderId, orderSessionId = orderSessionId)
        }
    }

    private fun initEsimSetupButton(billingServiceId: String) {
        binding.fragmentMnpOrderDetailsContinueButton.apply {
            visibility = View.VISIBLE
            text = getString((R.string.fragment_mnp_order_details_esim_setup_button_text))
            setOnSafeClickListener {
                // The view model is notified on every click, before the blank check, so it also
                // runs when only the warning is shown.
                viewModel.onActivateEsimButtonClicked()
                // A blank id such as "  " shows the warning snackbar instead of navigating; a null
                // id never gets this far, because initButtons skips the button.
                if (billingServiceId.isNotBlank())
                    onNavigationToEsimSetupPage(billingServiceId)
                else showColoredSnackBar(
                    getString(R.string.fragment_mnp_order_details_warning)
                )
            }
        }
    }

    private fun onNavigationToEsimSetupPage(billingServiceId: String) {
        orderDetailsPageNavigator.navigate(
            MobileNumbersOrderDetailsNavigation.NavigationToEsimSetupPage(
                EsimSetUpPageLauncher(
                    esimLpaCode = billingServiceId,
                    phoneNumber = navArgs.launcher.phoneNumber,
                    orderType = navArgs.launcher.orderType
                )
            )
        )
    }

    private fun onOpenPaymentScreen(
        processLauncher: PaymentProcessLauncher
    ) {
        orderDetailsPageNavigator.navigate(
            MobileNumbersOrderDetailsNavigation.NavigationToPaymentPage(
                launcher = processLauncher
            )
        )
    }

    private fun showWebkassaReceipt(receiptUrl: String?) {
        // A null or blank link leaves the secondary button untouched.
        if (!receiptUrl.isNullOrBlank()) {
            binding.fragmentMnpOrderDetailsSecondaryButton.apply {
                text = getString(R.string.fragment_order_details_show_receipt_button_text)
                visibility = View.VISIBLE
                setOnSafeClickListener {
                    orderDetailsPageNavigator.navigate(
                        MobileNumbersOrderDetailsNavigation.NavigationToReceiptWebViewPage(
                            launcher = InfoWebViewLauncher(
                                webViewUrl = receiptUrl
                            )
                        )
                    )
                }
            }
        }
    }

    private fun onLoading() {
        binding.fragmentMnpOrderDetailsLoadingLayout.root.visibility = View.VISIBLE
    }

    private fun onHideLoading() {
        binding.fragmentMnpOrderDetailsLoadingLayout.root.visibility = View.GONE
    }

    private fun onError(throwable: Throwable) {
        // The overlay is hidden first so that the error snackbar is not left behind a loading
        // screen.
        onHideLoading()
        showColoredSnackBar(throwable)
    }

    private companion object {
        /**
         * The select-payment-type launcher sends its result under this key, and
         * onPaymentTypeChanged listens on it.
         */
        private const val SELECT_PAYMENT_TYPE_NAVIGATION_KEY = "NUMBER_ORDER_DETAILS_NAVIGATION_KEY"
    }
}
