/*
 * Shows the screen that follows a successful user verification and adapts it to the chosen order.
 * onViewCreated sets up the top bar and main button, subscribes to the view model, and then
 * reports the launch with the order type taken from the navigation arguments. The view model
 * answers through viewState, which picks the title and subtitle texts or turns the home button
 * into a pay button. Separately, navigationEvent opens the payment screen. Both the system back
 * press and the top bar's navigation icon send the navigator the same back option.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.success

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.libraries.common.presentation.extension.makePrimary
import kz.zalvafen.libraries.common.presentation.theme.EshopBaseFragment
import kz.zalvafen.mobile.number.impl.R
import kz.zalvafen.mobile.number.impl.databinding.FragmentUserVerificationSuccessBinding
import kz.zalvafen.mobile.number.impl.presentation.navigation.UserVerificationSuccessPageNavigator
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class UserVerificationSuccessFragment :
    EshopBaseFragment<FragmentUserVerificationSuccessBinding>(
        FragmentUserVerificationSuccessBinding::inflate,
        R.layout.fragment_user_verification_success,
    ) {

    private val navigator: UserVerificationSuccessPageNavigator by inject()

    private val viewModel: UserVerificationSuccessPageViewModel by viewModel()

    private val navArgs: UserVerificationSuccessFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering with the fragment as lifecycle owner keeps this callback active only while
        // the fragment is started, and removes it when the fragment is destroyed. While it is
        // active it replaces the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navigator.navigate(UserVerificationSuccessNavigateOption.NavigateBack)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        startObserving()
        // This runs on every view recreation, so the view model is told about the launch again
        // each time the view is rebuilt.
        viewModel.onUserVerificationSuccessPageLaunched(navArgs.launcher.orderType)
    }

    private fun initView() = with(binding) {
        fragmentUserVerificationSuccessTopAppBar.setNavigationOnClickListener {
            navigator.navigate(UserVerificationSuccessNavigateOption.NavigateBack)
        }

        with(fragmentUserVerificationSuccessHomeButton) {
            makePrimary()

            // On tap, the view model is notified before navigation to the main page.
            // onPaidPhoneNumberSelected replaces this listener on the same button.
            setOnSafeClickListener {
                viewModel.onHomeButtonClicked()
                navigator.navigate(UserVerificationSuccessNavigateOption.NavigateMainPage)
            }
        }
    }

    private fun startObserving() {
        // Only Data states change the screen. Other ViewState kinds leave whatever texts the view
        // already shows.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            if (viewState is ViewState.Data) {
                handleUserVerificationSuccessPageState(viewState.data)
            }
        }

        viewModel.navigationEvent
            .onEach {
                // OpenPaymentScreen is a view-state subtype delivered as a one-off event through
                // this flow. Any other value emitted here is ignored.
                if (it is UserVerificationSuccessPageViewState.OpenPaymentScreen) {
                    onOpenPaymentScreen(it.launcher)
                }
            }
            .launchWithLifecycle(viewLifecycleOwner)
    }

    private fun handleUserVerificationSuccessPageState(
        state: UserVerificationSuccessPageViewState,
    ) {
        when (state) {
            UserVerificationSuccessPageViewState.PhoneNumberWithEsimSelected -> {
                onPhoneNumberWithEsimSelected()
            }
            UserVerificationSuccessPageViewState.PhoneNumberWithPhysicalSimSelected -> {
                onPhoneNumberWithPhysicalSimSelected()
            }
            is UserVerificationSuccessPageViewState.PaidPhoneNumberSelected -> {
                onPaidPhoneNumberSelected(state.orderId)
            }
            is UserVerificationSuccessPageViewState.OpenPaymentScreen -> {}
        }
    }

    /**
     * The title is left as it is. The new click listener replaces the home-navigation one, so a
     * tap sends orderId to the view model's pay handler instead of leaving for the main page.
     */
    private fun onPaidPhoneNumberSelected(orderId: Long) = with(binding) {

        fragmentUserVerificationSuccessSubtitle.setText(
            getString(
                R.string.fragment_user_verification_success_on_payment_subtitle,
            ),
        )

        fragmentUserVerificationSuccessHomeButton.setText(
            getString(
                R.string.eshop_pay_button_text,
            ),
        )

        fragmentUserVerificationSuccessHomeButton.setOnSafeClickListener {
            viewModel.onPayButtonClicked(orderId)
        }
    }

    /**
     * Only the title and subtitle change for an eSIM order. The button keeps its home-navigation
     * behaviour.
     */
    private fun onPhoneNumberWithEsimSelected() = with(binding) {

        fragmentUserVerificationSuccessTitle.setText(
            getString(
                R.string.eshop_success_screen_esim_title,
            ),
        )

        fragmentUserVerificationSuccessSubtitle.setText(
            getString(
                R.string.eshop_success_screen_esim_subtitle,
            ),
        )
    }

    /**
     * This mirrors the eSIM case with the physical-SIM texts. The button is left unchanged here as
     * well.
     */
    private fun onPhoneNumberWithPhysicalSimSelected() = with(binding) {

        fragmentUserVerificationSuccessTitle.setText(
            getString(
                R.string.eshop_success_screen_usim_title,
            ),
        )

        fragmentUserVerificationSuccessSubtitle.setText(
            getString(
                R.string.eshop_success_screen_usim_subtitle,
            ),
        )
    }

    private fun onOpenPaymentScreen(launcher: PaymentProcessLauncher) {
        navigator.navigate(
            UserVerificationSuccessNavigateOption.NavigateToPaymentPage(launcher),
        )
    }
}
