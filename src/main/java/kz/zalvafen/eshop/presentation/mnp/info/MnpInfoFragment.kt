/*
 * Shows an information screen ahead of phone-number porting and routes the user back or onward
 * through an injected navigator. The system back button and the toolbar's navigation icon both
 * send NavigateBack. The OK button records an analytics event and then opens the porting screen.
 * Two texts each start with a link-colored number followed by a plain description, and tapping
 * either text opens the dialer with that number. Each state the view model emits loads its image
 * URL into the icon with Coil.
 */
package kz.zalvafen.eshop.presentation.mnp.info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.databinding.FragmentMnpInfoBinding
import kz.zalvafen.eshop.domain.analytics.MnpAnalytics
import kz.zalvafen.eshop.presentation.extentions.getThemeColor
import kz.zalvafen.libraries.common.presentation.extension.makePrimary
import kz.zalvafen.eshop.presentation.navigation.mnp.MnpInfoPageNavigator
import kz.zalvafen.libraries.common.presentation.theme.EshopBaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MnpInfoFragment :
    EshopBaseFragment<FragmentMnpInfoBinding>(
        FragmentMnpInfoBinding::inflate,
        R.layout.fragment_mnp_info
    ) {
    /**
     * The navigator is created lazily with this fragment's NavController as a Koin parameter, so
     * it is only built on the first navigate call, once the fragment is in a nav host.
     */
    private val navigator: MnpInfoPageNavigator by inject {
        parametersOf(findNavController())
    }
    private val mnpAnalytics: MnpAnalytics by inject()
    private val viewModel: MnpInfoViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as lifecycle owner limits the callback to this fragment's
        // lifecycle, so back presses reach the navigator only while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navigator.navigate(MnpInfoNavigateOption.NavigateBack)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Collection is tied to viewLifecycleOwner because handleUiState touches the binding,
        // which exists only while the view does.
        viewModel.uiState
            .onEach { uiState ->
                handleUiState(uiState)
            }
            .launchWithLifecycle(viewLifecycleOwner)
    }

    private fun initView() = with(binding) {
        fragmentMnpInfoTopAppBar.setNavigationOnClickListener {
            navigator.navigate(MnpInfoNavigateOption.NavigateBack)
        }
        fragmentMnpInfoOkButton.makePrimary()
        fragmentMnpInfoOkButton.setOnSafeClickListener {
            // The event is logged before navigating, so it is recorded even though the fragment
            // then leaves the screen.
            mnpAnalytics.onPreconditionsReadButtonClicked()
            navigator.navigate(MnpInfoNavigateOption.NavigateToPhoneNumberPortingFragment)
        }
        // The number link is colored, the description after it is plain text
        val talreviaBeelineBuilder = SpannableStringBuilder()
        // The color comes from the current theme's textColorLink attribute, so it matches link
        // color in both light and dark themes.
        val talreviaBeelineSpan = ForegroundColorSpan(requireContext().getThemeColor(android.R.attr.textColorLink))
        // The builder is still empty, so the span starts at 0. For example, a 4-character link
        // text gets a span over 0..4.
        val talreviaBeelineStart = talreviaBeelineBuilder.length
        talreviaBeelineBuilder.append(getString(R.string.fragment_phone_validation_requirement_number_link_text))
        talreviaBeelineBuilder.setSpan(
            talreviaBeelineSpan,
            talreviaBeelineStart,
            talreviaBeelineBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        talreviaBeelineBuilder.append(" " + getString(R.string.fragment_mnp_info_talrevia_beeline_text))
        fragmentMnpInfoTalreviaBeelineText.text = SpannedString(talreviaBeelineBuilder)
        // The whole text view is clickable, not just the colored number, and it dials the same
        // string that was shown.
        fragmentMnpInfoTalreviaBeelineText.setOnSafeClickListener {
            openNumberLink(getString(R.string.fragment_phone_validation_requirement_number_link_text))
        }
        // This repeats the same colored-prefix pattern for the second number and its description.
        val kcellActiveBuilder = SpannableStringBuilder()
        val kcellActiveSpan = ForegroundColorSpan(requireContext().getThemeColor(android.R.attr.textColorLink))
        val kcellActiveStart = kcellActiveBuilder.length
        kcellActiveBuilder.append(getString(R.string.fragment_phone_validation_requirement_kcell_number_link_text))
        kcellActiveBuilder.setSpan(
            kcellActiveSpan,
            kcellActiveStart,
            kcellActiveBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        kcellActiveBuilder.append(" " + getString(R.string.fragment_mnp_info_kcell_active_text))
        fragmentMnpInfoKcellActiveText.text = SpannedString(kcellActiveBuilder)
        fragmentMnpInfoKcellActiveText.setOnSafeClickListener {
            openNumberLink(getString(R.string.fragment_phone_validation_requirement_kcell_number_link_text))
        }
    }

    private fun openNumberLink(numberLink: String) {
        // The number is percent-encoded before the tel: scheme is added, so for example "+7 700"
        // becomes tel:%2B7%20700.
        val uri = Uri.parse("tel:" + Uri.encode(numberLink))
        // ACTION_DIAL only fills in the dialer and does not place the call, so no call permission
        // is involved.
        val intent = Intent(Intent.ACTION_DIAL, uri)
        startActivity(intent)
    }

    /**
     * Each emitted state enqueues a new Coil request that targets the icon view, sized and loaded
     * from that view's context.
     */
    private fun handleUiState(uiState: MnpInfoUiState): Disposable = with(binding) {
        val imageUrl = uiState.imageUrl
        Coil.imageLoader(fragmentMnpInfoIcon.context).enqueue(
            ImageRequest.Builder(fragmentMnpInfoIcon.context)
                .data(imageUrl)
                .target(fragmentMnpInfoIcon)
                .build()
        )
    }
}
