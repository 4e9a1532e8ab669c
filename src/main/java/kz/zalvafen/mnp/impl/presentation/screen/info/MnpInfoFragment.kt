/*
 * Shows a number-porting information screen whose image, title and description come from the view
 * model's uiState flow, collected against the view lifecycle. Back presses and the toolbar
 * navigation icon both send NavigateBack to the page navigator. The OK button logs an analytics
 * event, then navigates to the porting screen with the campaign ids received in the navigation
 * arguments.
 */
package kz.zalvafen.mnp.impl.presentation.screen.info

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.addCallback
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.navArgs
import coil.load
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.libraries.common.presentation.extension.makePrimary
import kz.zalvafen.libraries.common.presentation.theme.EshopBaseFragment
import kz.zalvafen.mnp.api.presentation.screen.porting.PhoneNumberPortingLauncher
import kz.zalvafen.mnp.impl.R
import kz.zalvafen.mnp.impl.databinding.FragmentMnpInfoBinding
import kz.zalvafen.mnp.impl.presentation.analytics.MnpAnalytics
import kz.zalvafen.mnp.impl.presentation.navigation.MnpInfoPageNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class MnpInfoFragment : EshopBaseFragment<FragmentMnpInfoBinding>(
    inflatedMethod = FragmentMnpInfoBinding::inflate,
    contentLayoutId = R.layout.fragment_mnp_info
) {
    private val pageNavigator: MnpInfoPageNavigator by inject()
    private val navArgs: MnpInfoFragmentArgs by navArgs()
    private val mnpAnalytics: MnpAnalytics by inject()
    private val viewModel: MnpInfoViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it replaces the activity's default
        // back handling only while the fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            pageNavigator.navigate(MnpInfoNavigateOption.NavigateBack)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Each emitted state redraws the icon, title and description.
        viewModel.uiState
            .onEach { handleUiState(uiState = it) }
            .launchWithLifecycle(viewLifecycleOwner)
    }

    private fun initView() {
        binding.fragmentMnpInfoTopAppBar.setNavigationOnClickListener {
            pageNavigator.navigate(MnpInfoNavigateOption.NavigateBack)
        }
        binding.fragmentMnpInfoOkButton.makePrimary()
        binding.fragmentMnpInfoOkButton.setOnSafeClickListener {
            mnpAnalytics.onPreconditionsReadButtonClicked()
            // A new launcher is built on every click, carrying over only the campaign ids from the
            // launcher this screen was opened with.
            val phoneNumberPortingLauncher = PhoneNumberPortingLauncher(
                campaignId = navArgs.launcher.campaignIds
            )
            pageNavigator.navigate(
                MnpInfoNavigateOption.NavigateToPhoneNumberPortingFragment(
                    launcher = phoneNumberPortingLauncher
                )
            )
        }
    }

    private fun handleUiState(uiState: MnpInfoUiState) {
        binding.fragmentMnpInfoIcon.apply {
            load(uiState.imageUrl)
        }
        // Header and description are parsed as HTML, so markup in them renders as styled text.
        binding.fragmentMnpInfoTitle.text = HtmlCompat.fromHtml(uiState.header, HtmlCompat.FROM_HTML_MODE_LEGACY)
        with(binding.fragmentMnpInfoRequirements) {
            text = HtmlCompat.fromHtml(uiState.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // An empty description hides the view, but its text is still replaced, so no stale
            // content remains.
            visibility = if (uiState.description.isNotEmpty()) View.VISIBLE else View.GONE
            // Without this, links in the parsed HTML would show but not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

}
