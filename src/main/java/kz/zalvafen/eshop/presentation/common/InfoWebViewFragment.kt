/*
 * Shows a web page whose address arrives as the webViewLink navigation argument, loading it into
 * the layout's WebView once the view exists. The back button and the toolbar's navigation icon
 * both pop the back stack. The binding exists only between onCreateView and onDestroyView.
 */
package kz.zalvafen.eshop.presentation.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kz.zalvafen.eshop.databinding.FragmentWebViewBinding

class InfoWebViewFragment : Fragment() {

    private var _binding: FragmentWebViewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the binding.
     */
    private val binding get() = _binding!!

    private val navArgs by navArgs<InfoWebViewFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(this) {
                findNavController().popBackStack()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(navArgs.webViewLink)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps a destroyed view from being held while the fragment stays on
        // the back stack.
        _binding = null
    }

    private fun initView(receiptUrl: String) {
        initWebView(receiptUrl)
        binding.fragmentWebViewTopAppBar.setNavigationOnClickListener { findNavController().popBackStack() }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(receiptUrl: String) {
        binding.fragmentWebViewContainer.apply {
            // A plain WebViewClient makes followed links load inside this WebView rather than
            // being handed to another app.
            webViewClient = WebViewClient()
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            loadUrl(receiptUrl)
        }
    }

}
