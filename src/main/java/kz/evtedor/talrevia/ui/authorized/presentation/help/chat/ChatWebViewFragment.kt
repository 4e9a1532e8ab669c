/*
 * Shows a help chat page in a WebView, taking its title and uri from navigation arguments.
 * setupViews applies the settings and loads the page through initWebWithCookie, which hands other
 * urls to an ACTION_VIEW intent. It also installs a chrome client that relays web file inputs to a
 * system picker. The pending WebView callback is kept in a field, and the activity-result launcher
 * later answers it with the picked uris or null. The header back icon and the back press both go
 * up through a navigator resolved from Koin.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help.chat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import kotlin.LazyThreadSafetyMode

import kz.evtedor.talrevia.databinding.FragmentWebviewBinding
import kz.evtedor.talrevia.utils.initWebWithCookie

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class ChatWebViewFragment : Fragment() {
    private var _binding: FragmentWebviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Created on first use, passing findNavController as a Koin parameter. NONE skips locking.
     */
    private val navigator: ChatPageNavigator by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get { parametersOf(findNavController()) }
    }

    private val args: ChatWebViewFragmentArgs by navArgs()

    /**
     * Registering in a field initializer meets the rule that result launchers are registered
     * before the fragment is created.
     */
    private val fileChooserResultLauncher =
        createFileChooserResultLauncher()

    /**
     * Holds the WebView's callback between onShowFileChooser and the picker result.
     */
    private var fileChooserValueCallback: ValueCallback<Array<Uri>?>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setUiEventListeners()
        onActivityBackPressed()
    }

    override fun onDestroyView() {
        // Loading stops before the binding is dropped.
        binding.webviewPage.stopLoading()
        _binding = null
        super.onDestroyView()
    }

    private fun createFileChooserResultLauncher() =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intentData = result.data?.clipData
                if (intentData != null) {
                    val clipData = ArrayList<Uri>()
                    val count = result.data?.clipData?.itemCount
                    if (count != null && count > 0) {
                        for (i in 0 until count) {
                            val uri = result.data?.clipData?.getItemAt(i)?.uri
                            if (uri != null) {
                                clipData.add(i, uri)
                            }
                        } }
                    // Picked uris are passed on in clip order. A single pick comes as the intent data.
                    // Cancelling or a result with no uri sends null, which the WebView reads as no file
                    // chosen.
                    fileChooserValueCallback?.onReceiveValue(clipData.toTypedArray())
                } else{
                    fileChooserValueCallback?.onReceiveValue(result.data?.data?.let { arrayOf(it) })
                }
            } else {
                fileChooserValueCallback?.onReceiveValue(null)
            }
        }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupViews() {
        binding.webviewPageHeaderTitle.setTitle(args.launcher.title)
        configWebViewSettings()
        binding.webviewPage.initWebWithCookie(
            binding.webviewPageShimmer.root,
            args.launcher.uri,
            requireContext()
        ) { url ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        // Returning true tells the WebView the app owns the chooser and will answer the callback
        // itself.
        binding.webviewPage.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>?>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                try {
                    fileChooserValueCallback = filePathCallback
                    fileChooserResultLauncher.launch(fileChooserParams?.createIntent())
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    fileChooserValueCallback?.onReceiveValue(null)
                    fileChooserValueCallback = null
                }
                return true
            }
        }
        if (isUrlSchemeChecked()) {
            binding.webviewPage.url?.let {
                binding.webviewPage.loadUrl(it)
            }
        }
    }

    private fun setUiEventListeners() = with(binding) {
        webviewPageHeaderTitle.leftIcon?.setOnClickListener {
            navigator.navigate(ChatPageNavigateOption.ToBack)
        }
    }

    private fun onActivityBackPressed() {
        // Registered disabled and tied to viewLifecycleOwner, so it is removed with the view.
        // While it stays disabled, back presses go to the other handlers.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            navigator.navigate(ChatPageNavigateOption.ToBack)
        }
    }

    private fun configWebViewSettings() {
        // JavaScript and DOM storage let the chat page run. File and content access let the
        // WebView read local and content uris, and zoom is turned off.
        binding.webviewPage.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            setAllowFileAccess(true)
            allowContentAccess = true

            builtInZoomControls = false
            displayZoomControls = false
            setSupportZoom(false)

            // A wide viewport combined with overview mode fits the page to the screen width.
            loadWithOverviewMode = true
            useWideViewPort = true
        }
    }

    private fun isUrlSchemeChecked(): Boolean {
        val scheme = binding.webviewPage.url ?: ""
        return !(scheme).startsWith("file")
    }
}
