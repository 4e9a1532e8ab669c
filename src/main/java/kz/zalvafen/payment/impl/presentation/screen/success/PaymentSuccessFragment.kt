/*
 * Shows the order-success screen. Once the view exists, the fragment starts observing the view
 * model's state and then passes it the launcher from the navigation arguments. The state that
 * comes back picks the title and subtitle for eSIM, physical SIM or rent. Error and loading states
 * leave the layout unchanged. System back and the home button both leave through one exit, whose
 * target depends on the launcher's rent flag.
 */
package kz.zalvafen.payment.impl.presentation.screen.success

import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.libraries.common.presentation.extension.makePrimary
import kz.zalvafen.libraries.common.presentation.theme.EshopBaseFragment
import kz.zalvafen.payment.impl.R
import kz.zalvafen.payment.impl.databinding.FragmentPaymentSuccessBinding
import kz.zalvafen.payment.impl.presentation.navigation.PaymentSuccessPageNavigator

internal class PaymentSuccessFragment :
    EshopBaseFragment<FragmentPaymentSuccessBinding>(
        FragmentPaymentSuccessBinding::inflate,
        R.layout.fragment_payment_success,
    ) {

    private val viewModel: PaymentSuccessPageViewModel by viewModel()
    private val navigator: PaymentSuccessPageNavigator by inject()
    private val args: PaymentSuccessFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered enabled and tied to the fragment's lifecycle, so system back leaves through
        // the main-page exit while this fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            navigateToMainPage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        startObserving()
        // This runs on every view creation, so the view model gets the launcher again after the
        // view is rebuilt.
        viewModel.onPaymentSuccessPageLaunched(args.launcher)
    }

    private fun initView() {
        binding.apply {
            fragmentPaymentSuccessHomeButton.makePrimary()
            fragmentPaymentSuccessHomeButton.setOnSafeClickListener {
                // The home button reports the click to the view model before leaving; system back
                // leaves without reporting anything.
                viewModel.onHomeButtonClicked()
                navigateToMainPage()
            }
        }
    }

    private fun startObserving() {
        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed
        // while the fragment lives on.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is ViewState.Data -> handleViewState(viewState.data)
                is ViewState.Error,
                is ViewState.Loading -> Unit
            }
        }
    }

    private fun handleViewState(viewState: PaymentSuccessPageViewState) {
        when (viewState) {
            PaymentSuccessPageViewState.EsimSelected -> onEsimSelected()
            PaymentSuccessPageViewState.PhysicalSimSelected -> onPhysicalSimSelected()
            PaymentSuccessPageViewState.RentSelected -> onRentSelected()
        }
    }

    private fun onEsimSelected() {
        binding.apply {
            fragmentPaymentSuccessTitle.text = getString(R.string.eshop_success_screen_esim_title)
            fragmentPaymentSuccessSubtitle.text =
                getString(R.string.eshop_success_screen_esim_subtitle)
        }
    }

    private fun onPhysicalSimSelected() {
        binding.apply {
            fragmentPaymentSuccessTitle.text = getString(R.string.payment_success_page_title)
            fragmentPaymentSuccessSubtitle.text =
                getString(R.string.eshop_success_screen_usim_subtitle)
        }
    }

    private fun onRentSelected() {
        binding.apply {
            // Only the rent case puts the order id into the title and relabels the home button.
            // The other cases keep the layout's own button text.
            fragmentPaymentSuccessTitle.text =
                getString(R.string.eshop_order_success, args.launcher.orderId)
            fragmentPaymentSuccessSubtitle.text =
                getString(R.string.eshop_order_success_description)
            fragmentPaymentSuccessHomeButton.text =
                getString(R.string.back_to_home_page_button_text)
        }
    }

    private fun navigateToMainPage() {
        // The rent flag picks the exit: when isRent is true the user returns to the catalog, and
        // when it is false the user goes to NavigateToMnpMainPage.
        if (args.launcher.isRent) {
            navigator.navigate(PaymentPageNavigateOption.NavigateBackToCatalog)
        } else {
            navigator.navigate(PaymentPageNavigateOption.NavigateToMnpMainPage)
        }
    }
}
