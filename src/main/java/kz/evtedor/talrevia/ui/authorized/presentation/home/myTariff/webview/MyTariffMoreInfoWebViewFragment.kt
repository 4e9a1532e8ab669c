/*
 * Shows a tariff's web detail page. It reads a WebViewDataModel from the fragment arguments, sets
 * the header title and loads the URL through initWebWithCookie with a shimmer loader. Both system
 * back and the header's left icon go through the injected navigator. The binding exists only
 * between onCreateView and onDestroyView.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import kotlin.LazyThreadSafetyMode
import kz.evtedor.talrevia.databinding.FragmentWebviewBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.WebViewDataModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.navigation.MyTariffMoreInfoWebViewPageNavigateOption
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.navigation.MyTariffMoreInfoWebViewPageNavigator
import kz.evtedor.talrevia.utils.initWebWithCookie
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class MyTariffMoreInfoWebViewFragment : Fragment() {
    private var _binding: FragmentWebviewBinding? = null
    private val binding: FragmentWebviewBinding get() = _binding!!
    /**
     * Koin resolves this on first use with this fragment's NavController. NONE skips locking
     * because it is only read from click and back callbacks on the main thread.
     */
    private val navigator by inject<MyTariffMoreInfoWebViewPageNavigator>(mode = LazyThreadSafetyMode.NONE) {
        parametersOf(findNavController())
    }

    private var webViewData: WebViewDataModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The key matches OtherTariffsPageNavigator.WEB_VIEW_DATA. A missing value or one of
        // another type yields null instead of throwing, and the page then shows an empty title and
        // URL.
        webViewData = arguments?.getSerializable("webViewData") as? WebViewDataModel
        _binding = FragmentWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(webViewData)
        setupListeners(binding)
    }

    override fun onDestroyView() {
        // Stops loading while the binding is still set, because binding throws once _binding is
        // cleared.
        binding.webviewPage.stopLoading()
        _binding = null
        super.onDestroyView()
    }

    private fun initView(
        data: WebViewDataModel?
    ): WebView = binding.webviewPage.apply {
        binding.webviewPageHeaderTitle.setTitle(data?.title ?: "")
        settings.domStorageEnabled = true

        initWebWithCookie(
            loaderView = binding.webviewPageShimmer.root,
            url = data?.url ?: "",
            context = requireContext()
        )
    }

    private fun setupListeners(viewBinding: FragmentWebviewBinding) = with(viewBinding) {
        // Tied to viewLifecycleOwner, so the callback is removed with the view and is not
        // registered twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigator.navigate(MyTariffMoreInfoWebViewPageNavigateOption.NavigationBackToPreviousPage)
        }

        webviewPageHeaderTitle.getLeftIcon()?.setOnClickListener {
            navigator.navigate(MyTariffMoreInfoWebViewPageNavigateOption.NavigationBackToPreviousPage)
        }
    }
}
