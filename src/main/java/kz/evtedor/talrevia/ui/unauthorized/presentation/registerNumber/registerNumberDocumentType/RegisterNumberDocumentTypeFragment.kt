/*
 * Registration's document step, run in a fixed order: camera permission, the document scanner
 * started for a result, then the liveness activity started for a result. One onActivityResult
 * tells the steps apart by their request codes, and only a RESULT_OK result moves on. The scan
 * result waits in docScanResult until the selfie's token arrives, and both then go to the shared
 * BaseRegistrationViewModel's verifyPhoto. The next screen arrives as a redirectEventFragment
 * pair.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.registerNumberDocumentType

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.utils.extensions.requestPermission
import com.belrevo.core_application.utils.wrappers.EventObserver
import kz.evtedor.talrevia.databinding.FragmentRegisterNumberDocumentTypeBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.veridoc.DocRecognizeActivity
import kz.evtedor.talrevia.ui.authorized.presentation.veridoc.DocRecognizeFragment
import kz.evtedor.talrevia.ui.authorized.presentation.veridoc.DocScanResult
import kz.evtedor.talrevia.ui.authorized.presentation.veridoc.VeriLiveActivity
import kz.evtedor.talrevia.ui.authorized.presentation.veridoc.VeriLiveFragment
import kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.BaseRegistrationViewModel
import kz.galritro.veridoc.sdk.model.DocumentType
import kz.galritro.veridoc.sdk.model.RecognitionMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Document step of registration: the kind of document, its scan, then the liveness selfie; both go
 * to the shared BaseRegistrationViewModel's verifyPhoto, which moves on to the main information.
 */
class RegisterNumberDocumentTypeFragment :
    BaseFragment<FragmentRegisterNumberDocumentTypeBinding>(FragmentRegisterNumberDocumentTypeBinding::inflate) {

    /**
     * Koin's sharedViewModel gives the host activity's instance, so the later registration steps
     * read what this step stores in it.
     */
    private val viewModel: BaseRegistrationViewModel by sharedViewModel()

    /**
     * Set by the scanner's result and read when the selfie's result arrives; null before the scan,
     * or when the scanner sent no result extra.
     */
    private var docScanResult: DocScanResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment, not viewLifecycleOwner, owns these observers, since onCreate runs before
        // any view exists.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        observeViewModel()
        // The number to register comes from the sign-in screen's arguments.
        viewModel.onViewCreated(arguments)
    }

    private fun setListeners() = with(viewBinding) {
        headerView.leftIcon?.setOnClickListener { findNavController().popBackStack() }
        continueBv.setOnClickListener {
            // The scanner needs the camera; a confirmation in this callback starts the scan, and
            // one that arrives with REQUEST_CODE_CAMERA through confirmWithRequestCode starts it
            // too.
            requestPermission(arrayOf(CAMERA), REQUEST_CODE_CAMERA) { confirm ->
                if (confirm) runDocScanActivity()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.redirectEventFragment.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(it.first, it.second)
        })
    }

    /**
     * Any other request code goes only to the base class.
     */
    override fun confirmWithRequestCode(requestCode: Int) {
        super.confirmWithRequestCode(requestCode)
        if (requestCode == REQUEST_CODE_CAMERA) runDocScanActivity()
    }

    private fun runDocScanActivity() {
        val sdkIntent = Intent(context, DocRecognizeActivity::class.java)
        // An ID card is read on both sides, a passport on its one page.
        if (viewBinding.typeTwo.isChecked)
            DocRecognizeActivity.fill(DocumentType.PASSPORT, RecognitionMode.SINGLE_IMAGE, sdkIntent)
        else
            DocRecognizeActivity.fill(DocumentType.IDENTITY_DOCUMENT, RecognitionMode.TWO_SIDED_DOCUMENT, sdkIntent)
        // The scanner's answer comes back under REQUEST_CODE_DOCUMENT.
        startActivityForResult(sdkIntent, REQUEST_CODE_DOCUMENT)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan or selfie stops the step here: nothing is stored or sent, and continue
        // starts over from the scan.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_DOCUMENT -> {
                // A missing extra leaves docScanResult null; the liveness step still starts, only
                // without fill.
                docScanResult = data?.getParcelableExtra(DocRecognizeFragment.KEY_SCAN_RESULT)
                val intent = Intent(context, VeriLiveActivity::class.java)
                docScanResult?.let { VeriLiveActivity.fill(it, intent) }
                // The liveness token comes back under REQUEST_CODE_SELFIE.
                startActivityForResult(intent, REQUEST_CODE_SELFIE)
            }
            // A missing token reaches verifyPhoto as an empty string via orEmpty, together with
            // the scan kept from the previous result.
            REQUEST_CODE_SELFIE -> viewModel.verifyPhoto(
                data?.getStringExtra(VeriLiveFragment.KEY_LIVE_TOKEN).orEmpty(),
                docScanResult
            )
        }
    }

    /**
     * Three distinct values let the single onActivityResult tell the scan from the selfie and the
     * permission from both.
     */
    companion object {
        private const val REQUEST_CODE_CAMERA = 1
        private const val REQUEST_CODE_DOCUMENT = 2
        private const val REQUEST_CODE_SELFIE = 3
    }
}
