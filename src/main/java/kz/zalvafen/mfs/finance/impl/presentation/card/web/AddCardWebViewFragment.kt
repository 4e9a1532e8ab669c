/*
 * Shows a bottom sheet that fills the display height and holds a WebView loading the add-card link
 * from the navigation args. The WebView client checks each visited URL and navigates back once the
 * URL carries the success or failure marker. The close icon also navigates back, while the system
 * back button uses navigateUp. When the view is destroyed for any reason other than a
 * configuration change, an empty fragment result is posted under the launcher's request key. The
 * caller therefore learns only that the sheet closed, not which outcome occurred.
 */
package kz.zalvafen.mfs.finance.impl.presentation.card.web

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.databinding.FragmentAddCardWebViewBinding
import kz.zalvafen.mfs.finance.impl.presentation.binding.base.BaseMfsBottomSheetDialog
import kz.zalvafen.mfs.finance.impl.presentation.extensions.init
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.RefillNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.RefillNavigator
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

internal class AddCardWebViewFragment :
    BaseMfsBottomSheetDialog<FragmentAddCardWebViewBinding>(
        FragmentAddCardWebViewBinding::inflate,
        contentLayoutId = R.layout.fragment_add_card_web_view,
    ) {
    private val args by navArgs<AddCardWebViewFragmentArgs>()
    private val launcher: AddCardWebViewLauncher
        get() = args.launcher

    /**
     * The navigator is injected lazily with this fragment's nav controller as its parameter, so it
     * is first resolved inside the click and URL callbacks, after the view exists.
     */
    private val navigator: RefillNavigator by inject { parametersOf(findNavController()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFullHeight()
        handleBackPress()
        initCloseIcon()
        initWebView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Skipping configuration changes avoids reporting a close while the sheet is only being
        // recreated, for example on rotation.
        if (!requireActivity().isChangingConfigurations) onWebViewClosed()
    }

    private fun setFullHeight() {
        // Sets the root height to the display height in pixels so the sheet covers the whole
        // display.
        binding.root.layoutParams.height = (resources.displayMetrics.heightPixels)
    }

    private fun initCloseIcon() = with(binding) {
        addCardWebViewCloseIcon.setOnSafeClickListener { navigator.navigate(RefillNavigation.Back) }
    }

    private fun initWebView() = with(binding) {
        addCardWebViewContainer.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                // The card form redirects to a URL carrying the result marker once it is finished
                val successUrl = url?.contains(SUCCESS_PARAM) == true
                // A null url matches neither marker, so no navigation happens for it.
                val failureUrl = url?.contains(FAILURE_PARAM) == true

                // Both outcomes lead to the same back navigation, and the result bundle posted
                // later carries nothing that tells them apart.
                if (successUrl || failureUrl) navigator.navigate(RefillNavigation.Back)
                super.doUpdateVisitedHistory(view, url, isReload)
            }
        }
        addCardWebViewContainer.init(url = launcher.link)
    }

    private fun onWebViewClosed() {
        // The result goes through the activity's fragment manager, so the listener must be
        // registered there under the same request key.
        requireActivity().supportFragmentManager
            .setFragmentResult(
                launcher.requestKey,
                bundleOf(),
            )
    }

    private fun handleBackPress() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            },
        )
    }

    companion object {
        /**
         * The markers are matched as substrings anywhere in the URL, not as parsed query
         * parameters.
         */
        private const val FAILURE_PARAM = "result=error"
        private const val SUCCESS_PARAM = "result=ok"
    }
}
