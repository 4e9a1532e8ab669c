/*
 * Runs a camera capture component that recognizes an identity document and sends the result on to
 * document validation. onViewCreated builds the capture listener, hands it to the component,
 * starts observing the view model and then asks it for the configured document type. The view
 * model answers with DocumentTypeFetched, which sets the document type and recognition mode. A
 * successful capture is tagged with doc_type and forwarded to the view model, and its
 * DocumentScanned state triggers navigation. The component starts in onResume, stops in onStop and
 * is destroyed in onDestroyView, and both the system back press and the toolbar arrow go back
 * through the same navigator.
 */
package kz.zalvafen.eshop.presentation.verification.document.scan

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.fragment.BaseBindingFragment
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.databinding.FragmentDocumentScanBinding
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.eshop.presentation.navigation.verification.DocumentScanPageNavigator
import kz.zalvafen.eshop.presentation.verification.models.ScannedDocumentDVO
import kz.galritro.veridoc.sdk.dependency.ICameraCaptureListener
import kz.galritro.veridoc.sdk.model.DocumentType
import kz.galritro.veridoc.sdk.model.Language
import kz.galritro.veridoc.sdk.model.RecognitionMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class DocumentScanFragment : BaseBindingFragment<FragmentDocumentScanBinding>(
    FragmentDocumentScanBinding::inflate,
    R.layout.fragment_document_scan
) {

    private val viewModel by viewModel<DocumentScanViewModel>()
    private val navArgs by navArgs<DocumentScanFragmentArgs>()
    /**
     * Resolved lazily with the fragment's NavController as a parameter, so first use has to come
     * after the fragment is attached to a navigation host.
     */
    private val navigator: DocumentScanPageNavigator by inject {
        parametersOf(findNavController())
    }
    /**
     * Becomes true only when a success callback arrives and false once navigation happens. It is
     * saved and restored, so a capture made just before recreation still leads to navigation
     * afterwards.
     */
    private var isStateDocumentScanned: Boolean = false
    /**
     * Only registered with the component if it is already non-null, which is why onViewCreated
     * builds it before configuring the component.
     */
    private var captureListener: ICameraCaptureListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as lifecycle owner keeps the callback enabled only while the
        // fragment is at least started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) { navigator.navigate(DocumentScanNavigateOption.NavigateBack) }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through the cloned inflater resolve attributes against the verification
        // theme layered over the host context's theme.
        val wrapper = ContextThemeWrapper(
            requireContext(),
            R.style.EshopVerificationFragmentTheme
        )
        return defaultLayoutInflater.cloneInContext(wrapper)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key has to match the one read back in onViewCreated.
        outState.putBoolean("DocumentScannedStateKey", isStateDocumentScanned)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initCameraCaptureListener()
        initCameraCaptureComponent()
        startObserving()
        // The reply arrives asynchronously as a DocumentTypeFetched state through the observer
        // registered just above.
        viewModel.onDocumentScanPageLaunched(navArgs.documentType)
        // Restoring after the observer is registered is fine here, because observers on
        // viewLifecycleOwner get values only once the view lifecycle reaches STARTED, which is
        // after onViewCreated.
        isStateDocumentScanned =
            savedInstanceState?.getBoolean("DocumentScannedStateKey") ?: false
    }

    override fun onResume() {
        super.onResume()
        // Paired with stop in onStop, so the camera runs from resume until the fragment stops, and
        // again on each return.
        binding.fragmentDocumentScanCameraCaptureComponent.start()
    }

    override fun onStop() {
        super.onStop()
        binding.fragmentDocumentScanCameraCaptureComponent.stop()
    }

    override fun onDestroyView() {
        // Released before super.onDestroyView, while the binding can still be reached.
        binding.fragmentDocumentScanCameraCaptureComponent.destroy()
        super.onDestroyView()
    }

    private fun initView() = binding.run {
        fragmentDocumentScanTopAppBar.setNavigationOnClickListener {
            navigator.navigate(DocumentScanNavigateOption.NavigateBack)
        }
    }

    private fun startObserving() {
        viewModel.viewState.observe(viewLifecycleOwner) {
            // Only Data states change the screen; Error and Loading are currently ignored.
            when (it) {
                is ViewState.Data -> handleDocumentScanPageViewState(it.data)
                is ViewState.Error -> {
                }
                is ViewState.Loading -> {
                }
                else -> Unit
            }
        }
    }

    private fun handleDocumentScanPageViewState(data: DocumentScanPageViewState) {
        when (data) {
            is DocumentScanPageViewState.DocumentScanned -> onDocumentScanned(data.scannedDocumentUiModel)

            is DocumentScanPageViewState.DocumentTypeFetched -> onDocumentTypeFetched(data.documentType)
        }
    }

    private fun initCameraCaptureComponent() = binding.run {
        fragmentDocumentScanCameraCaptureComponent.run {

            setLanguage(Language.RU)
            captureListener?.let { setCameraCaptureListener(it) }

        }
    }

    private fun onDocumentTypeFetched(type: DocumentType) = binding.run {

        fragmentDocumentScanCameraCaptureComponent.run {

            setDocumentType(type)
            // A PASSPORT is captured as one image; every other type, for example an ID card, uses
            // two-sided recognition.
            setRecognitionMode(
                if (DocumentType.PASSPORT == type)
                    RecognitionMode.SINGLE_IMAGE else RecognitionMode.TWO_SIDED_DOCUMENT
            )

        }
    }

    private fun initCameraCaptureListener() {
        captureListener = object : ICameraCaptureListener {

            override fun onErrorCallback(result: HashMap<String, String>) {
                Timber.d(result.toString())
            }

            override fun onLogEventCallback(result: HashMap<String, String>) {
                Timber.d(result.toString())
            }

            override fun onSuccessCallback(result: HashMap<String, String>) {
                // Overwrites any doc_type the component may have put in the map with the
                // navigation argument, and mutates the map it was given.
                result["doc_type"] = navArgs.documentType
                // Set before forwarding so the DocumentScanned state produced from this result
                // gets through the guard in onDocumentScanned.
                isStateDocumentScanned = true
                viewModel.onDocumentScanned(result)
            }
        }
    }

    private fun onDocumentScanned(scannedDocument: ScannedDocumentDVO) {

        // Drops DocumentScanned states that no fresh capture preceded, such as a latest value
        // delivered again when the view is recreated.
        if (!isStateDocumentScanned)
            return

        // Cleared before navigating so a second delivery of the same state cannot navigate twice.
        isStateDocumentScanned = false
        navigator.navigate(
            DocumentScanNavigateOption.NavigateToDocumentValidationPage(
                scannedDocument = scannedDocument,
                orderType = navArgs.orderType,
            )
        )
    }

}
