/*
 * Shows the screen for a failed user verification and sends every way out of it back to the
 * verification instruction page. The order type comes from the navigation arguments. It is used
 * twice: once for the page-opened analytics call to the view model, and again for each
 * DocumentVerificationLauncher built on exit. System back, the toolbar's navigation icon and the
 * retry button all run onNavigationBack, so none of them simply pops the back stack.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.failure

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.libraries.common.presentation.extension.makePrimary
import kz.zalvafen.libraries.common.presentation.theme.EshopBaseFragment
import kz.zalvafen.mobile.number.api.presentation.screen.document.DocumentVerificationLauncher
import kz.zalvafen.mobile.number.impl.R
import kz.zalvafen.mobile.number.impl.databinding.FragmentUserVerificationFailureBinding
import kz.zalvafen.mobile.number.impl.presentation.navigation.UserVerificationFailureNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserVerificationFailureFragment : EshopBaseFragment<FragmentUserVerificationFailureBinding>(
    FragmentUserVerificationFailureBinding::inflate,
    R.layout.fragment_user_verification_failure
) {

    private val viewModel: UserVerificationFailurePageViewModel by viewModel()
    private val navArgs: UserVerificationFailureFragmentArgs by navArgs()
    private val navigator: UserVerificationFailureNavigator by inject()

    /**
     * This reads through navArgs on each access, so it works only once the fragment's arguments
     * hold the launcher.
     */
    private val launcher: UserVerificationFailureLauncher
        get() = navArgs.launcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the lifecycle owner here, so the callback is active only while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            onNavigationBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // This runs on every view creation, so the page-opened event is sent again whenever the
        // view is recreated.
        viewModel.onUserVerificationFailurePageLaunched(
            orderType = launcher.orderType
        )
    }

    private fun initView() {
        binding.fragmentUserVerificationFailureTopAppBar.setNavigationOnClickListener {
            onNavigationBack()
        }

        binding.fragmentUserVerificationFailureRetryButton.makePrimary()
        // Retry behaves like back: it returns to the instruction page rather than retrying in
        // place.
        binding.fragmentUserVerificationFailureRetryButton.setOnSafeClickListener {
            onNavigationBack()
        }
    }

    /**
     * A fresh launcher with the same order type lets the instruction page continue the same kind
     * of order.
     */
    private fun onNavigationBack() {
        navigator.navigateToVerificationInstructionPage(
            DocumentVerificationLauncher(
                launcher.orderType
            )
        )
    }
}
