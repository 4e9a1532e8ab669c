/*
 * Shows a payment page, loaded from a navigation-argument link, inside a full-height bottom sheet
 * with a close icon. On view creation it sizes the sheet, then configures and loads the web view,
 * then wires the close icon. Any dismissal pops the navigation destination.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.webview

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.databinding.FragmentMfsPaymentWebViewBinding
import kz.zalvafen.mfs.finance.impl.presentation.binding.base.BaseMfsBottomSheetDialog
import kz.zalvafen.mfs.finance.impl.presentation.extensions.init

class MfsPaymentWebViewFragment : BaseMfsBottomSheetDialog<FragmentMfsPaymentWebViewBinding>(
    FragmentMfsPaymentWebViewBinding::inflate,
    R.layout.fragment_mfs_payment_web_view,
    true
) {
    private val args: MfsPaymentWebViewFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFullHeight()
        initWebView()
        initClickListeners()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal, from the close icon or otherwise, also pops this destination,
        // except when the sheet is torn down for a configuration change.
        if (activity?.isChangingConfigurations != true) {
            findNavController().navigateUp()
        }
    }

    private fun setFullHeight() {
        // Uses the full display height in pixels whatever the content height, e.g. 2400 px on a
        // 2400-pixel-tall screen.
        binding.root.layoutParams.height = resources.displayMetrics.heightPixels
    }

    private fun initWebView() = with(binding) {
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // Returning false keeps every navigation inside this WebView instead of handing
                // the link to another app.
                return false
            }
        }
        // The client is set before loading, so the first page and its redirects already go through
        // it.
        webView.init(args.link)
    }

    private fun initClickListeners() = with(binding) {
        mfsPaymentWebViewCloseIcon.setOnClickListener {
            // Dismissing runs onDismiss, which also navigates up.
            dismiss()
        }
    }
}
