/*
 * Shows the page passed under "ARG_URL" in a web view loaded through initWebWithCookie with the
 * shimmer layout, and pops the back stack when the header's left icon is tapped. Loading starts in
 * onViewCreated after the listener is set, and is stopped in onDestroyView.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.browser

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import kz.evtedor.talrevia.databinding.FragmentDeviceBrowserBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BindingCoreFragment
import kz.evtedor.talrevia.utils.initWebWithCookie

class BrowserDeviceFragment : BindingCoreFragment<FragmentDeviceBrowserBinding>(
    FragmentDeviceBrowserBinding::inflate
) {

    /**
     * Read on each access; a missing argument yields an empty string.
     */
    private val url: String
        get() = arguments?.getString("ARG_URL") ?: ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        loadWebView()
    }

    private fun loadWebView() = with(viewBinding) {
        webView.initWebWithCookie(shimmerLayout.root, url, context)
    }

    private fun setListeners() = with(viewBinding) {
        headerView.leftIcon?.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onDestroyView() = with(viewBinding){
        webView.stopLoading()
        super.onDestroyView()
    }
}
