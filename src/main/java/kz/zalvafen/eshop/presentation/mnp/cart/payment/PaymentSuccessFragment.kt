/*
 * Shows the payment-success screen, with a title and subtitle that depend on whether an eSIM or a
 * physical SIM was bought. When the view is created, it sets up the home button and starts
 * observing the view model's LiveData, and only then asks the view model to work out the state.
 * Each Data state then sets the two texts. Both the system back action and the home button send
 * the user to the mnp main page through the injected navigator, and only the button also records
 * an analytics event.
 */
package kz.zalvafen.eshop.presentation.mnp.cart.payment

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.databinding.FragmentPaymentSuccessBinding
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.libraries.common.presentation.extension.makePrimary
import kz.zalvafen.eshop.presentation.navigation.mnp.PaymentPageNavigator
import kz.zalvafen.libraries.common.presentation.theme.EshopBaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PaymentSuccessFragment :
    EshopBaseFragment<FragmentPaymentSuccessBinding>(FragmentPaymentSuccessBinding::inflate, R.layout.fragment_payment_success) {

    private val viewModel: PaymentSuccessPageViewModel by viewModel()
    /**
     * The navigator is created lazily from this fragment's NavController, so it is first built
     * when the back callback or the button uses it.
     */
    private val navigator: PaymentPageNavigator by inject { parametersOf(findNavController()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle and replaces the default back
        // behaviour with navigation to the mnp main page.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navigator.navigate(PaymentPageNavigateOption.NavigateToMnpMainPage)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        startObserving()
        viewModel.onPaymentSuccessPageLaunched()
    }

    private fun initView() {
        binding.fragmentPaymentSuccessHomeButton.makePrimary()
        binding.fragmentPaymentSuccessHomeButton.setOnSafeClickListener {
            // The analytics event is recorded before the navigation leaves the screen.
            viewModel.onHomeButtonClicked()
            navigator.navigate(PaymentPageNavigateOption.NavigateToMnpMainPage)
        }
    }

    private fun startObserving() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is ViewState.Data -> handleViewState(viewState.data)
                is ViewState.Error -> {}
                is ViewState.Loading -> {}
            }
        }
    }

    private fun handleViewState(viewState: PaymentSuccessPageViewState) = when (viewState) {
        PaymentSuccessPageViewState.EsimSelected -> onEsimSelected()
        PaymentSuccessPageViewState.PhysicalSimSelected -> onPhysicalSimSelected()
    }

    private fun onEsimSelected() {
        binding.fragmentPaymentSuccessTitle.text = getString(R.string.eshop_success_screen_esim_title)
        binding.fragmentPaymentSuccessSubtitle.text = getString(R.string.eshop_success_screen_esim_subtitle)
    }

    private fun onPhysicalSimSelected() {
        binding.fragmentPaymentSuccessTitle.text = getString(R.string.payment_success_page_title)
        binding.fragmentPaymentSuccessSubtitle.text = getString(R.string.eshop_success_screen_usim_subtitle)
    }
}
