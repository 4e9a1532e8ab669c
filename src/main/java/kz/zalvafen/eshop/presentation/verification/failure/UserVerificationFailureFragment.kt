/*
 * Shows the failed user verification page and sends the user to the document verification info
 * page for the same order type. Three paths lead there: the system back button, the top bar's
 * navigation icon and the retry button. When the view is created, the fragment tells its view
 * model that the page was launched, passing the order type from the navigation arguments.
 */
package kz.zalvafen.eshop.presentation.verification.failure

import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.databinding.FragmentUserVerificationFailureBinding
import kz.zalvafen.libraries.common.presentation.extension.makePrimary
import kz.zalvafen.eshop.presentation.navigation.verification.FaceScanPageNavigator
import kz.zalvafen.libraries.common.presentation.theme.EshopBaseFragment
import kz.zalvafen.eshop.presentation.verification.face.scan.FaceScanNavigateOption

internal class UserVerificationFailureFragment :
    EshopBaseFragment<FragmentUserVerificationFailureBinding>(
        viewBindingInflater = FragmentUserVerificationFailureBinding::inflate,
        layoutResId = R.layout.fragment_user_verification_failure
    ) {

    private val viewModel by viewModel<UserVerificationFailurePageViewModel>()
    private val navArgs: UserVerificationFailureFragmentArgs by navArgs()
    /**
     * inject is lazy, so findNavController runs only when the navigator is first used, on a click
     * or a back press, while the fragment is attached to its navigation host.
     */
    private val navigator: FaceScanPageNavigator by inject { parametersOf(findNavController()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is the lifecycle owner, so this callback is active only while the fragment
        // is at least started, and it is removed when the fragment is destroyed. While active, it
        // takes the place of the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = {
                navigator.navigate(
                    option = FaceScanNavigateOption.NavigateToDocumentVerificationInfoPage(
                        orderType = navArgs.orderType
                    )
                )
            }
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Called after initView, so the click handlers are already set when the view model first
        // hears about this page.
        viewModel.onUserVerificationFailurePageLaunched(navArgs.orderType)
    }

    private fun initView() {
        binding.fragmentUserVerificationFailureTopAppBar.setNavigationOnClickListener {
            navigator.navigate(
                option = FaceScanNavigateOption.NavigateToDocumentVerificationInfoPage(
                    orderType = navArgs.orderType
                )
            )
        }
        // Retry does not restart the scan here. It leads to the same info page as the back button
        // and the top bar icon.
        binding.fragmentUserVerificationFailureRetryButton.apply {
            makePrimary()
            setOnSafeClickListener {
                navigator.navigate(
                    option = FaceScanNavigateOption.NavigateToDocumentVerificationInfoPage(
                        orderType = navArgs.orderType
                    )
                )
            }
        }
    }
}
