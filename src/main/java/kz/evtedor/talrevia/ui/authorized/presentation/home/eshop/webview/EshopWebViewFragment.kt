/*
 * Hosts a web shop page in a WebView and bridges it to native features. The page posts JSON
 * actions through a JavaScript interface, which starts document scanning, liveness capture or the
 * camera and gallery flows, or hands the action to the view model. Results return through
 * onActivityResult, where the request code decides which view-model method builds a payload from
 * them. The view model's LiveData events then drive the fragment: they call receiveMessage in the
 * page, open the camera or gallery, share an image or replace the activity. documentType carries
 * the requested scan type from the page action to the scan launch, and cookies are written before
 * the first load.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.eshop.webview

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.belrevo.core_application.utils.extensions.init
import com.belrevo.core_application.utils.extensions.onBackPressed
import com.belrevo.core_application.utils.extensions.requestPermission
import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.core_application.utils.extensions.showActivityAndClearBackStack
import com.belrevo.core_application.utils.wrappers.EventObserver
import com.sun.easysnackbar.EasySnackBar
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentEshopWebviewBinding
import kz.evtedor.talrevia.ui.authorized.data.models.eshop.EshopWebViewData
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.veridoc.DocRecognizeActivity
import kz.evtedor.talrevia.ui.authorized.presentation.veridoc.DocScanResult
import kz.evtedor.talrevia.ui.authorized.presentation.veridoc.SimScanResult
import kz.evtedor.talrevia.ui.authorized.presentation.veridoc.VeriLiveActivity
import kz.evtedor.talrevia.ui.authorized.presentation.veridoc.VeriLiveResult
import kz.evtedor.talrevia.utils.ext.isUrl
import kz.evtedor.talrevia.utils.setCookie
import kz.galritro.veridoc.sdk.model.DocumentType
import kz.galritro.veridoc.sdk.model.DocumentType.IDENTITY_DOCUMENT
import kz.galritro.veridoc.sdk.model.DocumentType.PASSPORT
import kz.galritro.veridoc.sdk.model.DocumentType.SIM2
import kz.galritro.veridoc.sdk.model.RecognitionMode.TWO_SIDED_DOCUMENT
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.io.File
import java.io.IOException

class EshopWebViewFragment :
    BaseFragment<FragmentEshopWebviewBinding>(FragmentEshopWebviewBinding::inflate) {

    inner class JsObject {
        @JavascriptInterface
        @Throws(IOException::class, JSONException::class)
        fun handleJavaScriptEvent(json: String) {
            Timber.tag("APP_TIMBER_TAG: ${javaClass.simpleName}").d("postMessage $json")
            val jsonObject = JSONObject(json)
            if (jsonObject.has("action")) {
                val action = jsonObject.getString("action")
                when (action) {
                    "scanID" -> {
                        // The field must be set before runDocScanActivity, because that method
                        // reads it only when it builds the scanner intent, which can happen later,
                        // inside the permission callback.
                        documentType = IDENTITY_DOCUMENT
                        runDocScanActivity()
                    }
                    "scanSelfie" -> {
                        val intent = Intent(context, VeriLiveActivity::class.java)
                        // The liveness result comes back under REQUEST_CODE_GALLERY_STORAGE_READ
                        // and is handled as a selfie in onActivityResult.
                        startActivityForResult(intent, REQUEST_CODE_GALLERY_STORAGE_READ)
                    }
                    "scanPassport" -> {
                        documentType = PASSPORT
                        runDocScanActivity()
                    }
                    "scanSimCard" -> {
                        documentType = SIM2
                        runDocScanActivity()
                    }
                    "close" -> {
                        activity?.finish()
                    }
                    "openUrl" -> {
                        // getJSONObject and getString throw JSONException when the payload or its
                        // key is missing, so nothing is started in that case.
                        val url = jsonObject.getJSONObject("payload").getString("url")
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    }
                    "shareImage" -> {
                        val code = jsonObject.getJSONObject("payload").getString("code")
                        // shareImage is the only action passed to doAction with a second argument.
                        viewModel.doAction(action, code)
                    }
                    "mergeAccounts" -> {
                        val msisdn = jsonObject.getJSONObject("payload").getString("msisdn")
                        viewModel.doMergeAccounts(msisdn)
                    }
                    else -> {
                        // Any action name not matched above is forwarded unchanged.
                        viewModel.doAction(action)
                    }
                }
            }
        }
    }

    /**
     * Holds IDENTITY_DOCUMENT until the page asks for a passport or SIM scan; the scan result
     * itself reports its type separately.
     */
    private var documentType = IDENTITY_DOCUMENT
    private val viewModel: EshopWebViewViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()
        setupWebView()
    }

    private fun setListeners() = viewBinding.run {
        homeIv.safeClickListener {
            requireActivity().finish()
        }

        // Back first walks the WebView history and finishes the activity only when there is no
        // page to return to.
        onBackPressed {
            if (webView.canGoBack()) {
                webView.goBack()
            } else requireActivity().finish()
        }

        viewModel.statusLiveData.observe(viewLifecycleOwner, statusObserver)
        viewModel.errorLiveData.observe(viewLifecycleOwner, errorMessageObserver)

        viewModel.showActivity.observe(viewLifecycleOwner) { activity?.showActivityAndClearBackStack(it) }

        viewModel.getMessageForWebView().observe(viewLifecycleOwner, EventObserver { data ->
            sendMessageToWebView(data)
        })

        viewModel.openCamera.observe(viewLifecycleOwner, EventObserver {
            openCamera()
        })

        viewModel.openGallery.observe(viewLifecycleOwner, EventObserver {
            openGallery()
        })

        // Builds a share intent for the image URI and grants read access both through the flag and
        // explicitly to every package that resolves the chooser.
        viewModel.shareImage.observe(viewLifecycleOwner, EventObserver { uri ->
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"

            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val chooserIntent = Intent.createChooser(intent, "")

            val resInfoList = requireContext().packageManager
                .queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY)

            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                requireContext().grantUriPermission(
                    packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }

            startActivity(chooserIntent)
        })
    }

    private fun setupWebView() = viewBinding.run {
        // Start URL from the activity extras; it is loaded first and its host also counts as
        // trusted for later navigation.
        val data = activity?.intent?.extras?.get("EXTRA_DATA") as EshopWebViewData?
        val url = data?.url ?: ""

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, urlNewString: String): Boolean {
                // Trusted links are loaded inside the WebView, and every other link is handed to
                // an external app; returning true stops the WebView from loading it itself. A
                // failed launch, such as no app for the scheme, is only printed.
                if (urlNewString.isUrl() && isTrustedHost(urlNewString, url)) {
                    view.loadUrl(urlNewString)
                } else {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlNewString))
                        startActivity(intent)
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                    return true
                }
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hides the loading placeholder after each finished page load.
                webShimmerView?.root?.isVisible = false
            }
        }

        val cookieManager = CookieManager.getInstance()
        // Cookies are written before init loads the URL so that the first request already carries
        // them.
        setCookie(requireContext(), "https://operator.example/", cookieManager, viewModel.phoneNumber)

        val token = viewModel.accessToken ?: ""
        if (token.isNotEmpty()) {
            // The access token cookie is added only when the view model has a non-empty token.
            cookieManager.setCookie("https://operator.example/", "accessToken=$token")
        }

        viewBinding.webView.init(url)

        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.settings.domStorageEnabled = true
        viewBinding.webView.settings.builtInZoomControls = false
        // The page calls androidCallbackHandler.handleJavaScriptEvent(jsonString) to reach
        // JsObject.
        viewBinding.webView.addJavascriptInterface(JsObject(), "androidCallbackHandler")
    }

    // The host of the page that the screen was opened with is trusted, as is operator.example.
    private fun isTrustedHost(url: String, startUrl: String): Boolean {
        // A URL without a host, such as a mailto: link, is never trusted.
        val host = Uri.parse(url).host ?: return false
        // For example, a.operator.example passes through the suffix check, while xoperator.example
        // fails both that check and the exact match.
        return host == Uri.parse(startUrl).host || host == "operator.example" || host.endsWith(".operator.example")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CAMERA -> {
                    // The camera wrote into the same cache file that openCamera passed as
                    // EXTRA_OUTPUT, so the returned intent is not read.
                    val filePath = File(requireContext().cacheDir, "temp.jpg").absolutePath
                    viewModel.onImageTakenFromCamera(filePath)
                }
                // Gallery picks launched with request code 1 from openGallery or
                // confirmWithRequestCode.
                1 -> {
                    val contentUri = data?.data ?: return
                    val contentUriProjection = arrayOf(MediaStore.Images.Media.DATA)

                    requireContext().contentResolver.query(
                        contentUri, contentUriProjection, null, null, null
                    )?.run {
                        val columnIndex = getColumnIndex(contentUriProjection[0])
                        // The path stays null when the cursor is empty or lacks the DATA column,
                        // and then no view-model call is made; the cursor is closed before that
                        // call.
                        val filePath = if (moveToFirst() && columnIndex >= 0) getString(columnIndex) else null
                        close()

                        if (filePath != null) viewModel.onImageTaken(filePath)
                    }
                }
                REQUEST_CODE_GALLERY_STORAGE_READ -> {
                    // The live result is required even though only the token is passed on
                    data!!.getParcelableExtra<VeriLiveResult>("KEY_LIVE_RESULT")!!
                    viewModel.prepareSelfiePayload(
                        data.getStringExtra("KEY_LIVE_TOKEN") ?: ""
                    )
                }
                // Scanner results are dispatched on the document type returned in the result
                // extras; missing data makes the cast throw. SIM2 returns a SimScanResult, while
                // ID cards and passports return a DocScanResult.
                6 -> when (data?.getSerializableExtra("KEY_DOCUMENT_TYPE") as DocumentType) {
                    IDENTITY_DOCUMENT -> {
                        viewModel.prepareDocPayload(data!!.getParcelableExtra<DocScanResult>("KEY_SCAN_RESULT")!!)
                    }
                    PASSPORT -> {
                        viewModel.prepareMrzPayload(data!!.getParcelableExtra<DocScanResult>("KEY_SCAN_RESULT")!!)
                    }
                    SIM2 -> {
                        viewModel.prepareSimPayload(data!!.getParcelableExtra<SimScanResult>("KEY_SCAN_RESULT")!!)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * The message is serialised with Gson and embedded as the argument literal, so {"a":1} becomes
     * receiveMessage({"a":1}); and a null message becomes receiveMessage(null);. The script is
     * evaluated on the UI thread.
     */
    private fun sendMessageToWebView(message: Any?) = viewBinding.run {
        val json = Gson().toJson(message)
        requireActivity().runOnUiThread {
            val js = "receiveMessage($json);"
            Timber.tag("APP_TIMBER_TAG: ${this.javaClass.simpleName}").d("send js $js")
            webView.evaluateJavascript(js, null)
        }
    }

    override fun onDestroyView() {
        // Loading stops before the base class tears down the view.
        viewBinding.webView.stopLoading()
        super.onDestroyView()
    }

    override fun onDestroy() {
        val token = viewModel.accessToken ?: ""
        // Without an access token, the cart cookies are overwritten with empty quoted values when
        // the fragment is destroyed.
        if (token.isEmpty()) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setCookie("https://operator.example/", "CartId=''")
            cookieManager.setCookie("https://operator.example/", "CartToken=''")
        }
        super.onDestroy()
    }

    private fun runDocScanActivity() {
        // Asks for camera permission and, when it is granted, starts the two-sided document
        // scanner for the current documentType with result code 6; confirmWithRequestCode
        // re-enters this for REQUEST_CODE_CAMERA.
        requestPermission(arrayOf(CAMERA), REQUEST_CODE_CAMERA) { confirm ->
            if (confirm) {
                val sdkIntent = Intent(context, DocRecognizeActivity::class.java)
                DocRecognizeActivity.fill(
                    documentType, TWO_SIDED_DOCUMENT, sdkIntent
                )
                startActivityForResult(sdkIntent, 6)
            }
        }
    }

    override fun error(msg: String) {
        // No snackbar is shown when the fragment has no view.
        view?.run {
            val snack = EasySnackBar.convertToContentView(this, R.layout.view_snackbar_error)
            snack.findViewById<TextView>(R.id.messageTextView).text = msg
            EasySnackBar.make(this, snack, -1, true).show()
        }
    }

    private fun openCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Each capture overwrites the same temp.jpg in the cache directory; getUriForFile needs a
        // FileProvider registered under packageName plus ".provider" whose paths cover the cache
        // directory, otherwise it throws IllegalArgumentException.
        val photo = File(requireContext().cacheDir, "temp.jpg")
        cameraIntent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", photo)
        )

        startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA)
    }

    private fun openGallery() {
        // The picker result comes back under request code 1.
        requestPermission(arrayOf(READ_EXTERNAL_STORAGE), REQUEST_CODE_GALLERY_STORAGE_READ) { confirm ->
            if (confirm) {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(intent, 1)
            }
        }
    }

    /**
     * Called after a permission is confirmed, keyed by the code used in requestPermission: the
     * camera code restarts the scan flow, and the storage code opens the picker directly.
     */
    override fun confirmWithRequestCode(requestCode: Int) {
        super.confirmWithRequestCode(requestCode)
        when (requestCode) {
            REQUEST_CODE_CAMERA -> runDocScanActivity()
            REQUEST_CODE_GALLERY_STORAGE_READ -> {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(intent, 1)
            }
        }
    }

    /**
     * Shown when permission is refused; the positive button opens this app's system settings page.
     */
    override fun ignorePermission() {
        AlertDialog.Builder(context).apply {
            setMessage(this@EshopWebViewFragment.context?.getString(R.string.request_permission_go_to_settings))
            setPositiveButton(R.string.go_to_settings) { _, _ ->
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", this@EshopWebViewFragment.context?.packageName, null)
                }
                startActivityForResult(intent, 6)
            }
            setNegativeButton(R.string.not_now, null)
            create().show()
        }
    }

    companion object {
        /**
         * onActivityResult dispatches on these two codes together with the literal codes 1 and 6.
         */
        private const val REQUEST_CODE_CAMERA = 5
        private const val REQUEST_CODE_GALLERY_STORAGE_READ = 7
    }
}
