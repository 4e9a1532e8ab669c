/*
 * This is the first screen of document verification: the user picks identity document or passport,
 * the app asks for camera permission, and the flow moves on to scanning. The adapter's callback
 * writes the choice into selectedDocumentType. The OK button reads that choice together with
 * orderType from the navigation arguments, reports the click to the view model, then asks the
 * navigator to open the scan page. Both the system back action and the toolbar's navigation icon
 * go to the main page through the same navigator.
 */
package kz.zalvafen.eshop.presentation.verification.document.info

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.databinding.FragmentDocumentVerificationInfoBinding
import kz.zalvafen.libraries.common.presentation.extension.makePrimary
import kz.zalvafen.eshop.presentation.navigation.verification.DocumentVerificationInfoPageNavigator
import kz.zalvafen.libraries.common.presentation.theme.EshopBaseFragment
import kz.galritro.veridoc.sdk.model.DocumentType

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DocumentVerificationInfoFragment :
    EshopBaseFragment<FragmentDocumentVerificationInfoBinding>(
        FragmentDocumentVerificationInfoBinding::inflate,
        R.layout.fragment_document_verification_info
    ) {

    private val viewModel by viewModel<DocumentVerificationInfoViewModel>()
    /**
     * Resolved lazily on first use with this fragment's NavController, so it is first needed only
     * from callbacks that run after the fragment is attached.
     */
    private val navigator by inject<DocumentVerificationInfoPageNavigator> {
        parametersOf(findNavController())
    }
    /**
     * Registered as a field, since the result API must be registered before the fragment is
     * created; the result callback is empty, so a refusal does not block the OK button.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    /**
     * Matches the adapter's initially checked row, so pressing OK without choosing sends
     * IDENTITY_DOCUMENT.
     */
    private var selectedDocumentType: DocumentType = DocumentType.IDENTITY_DOCUMENT
    private val navArgs by navArgs<DocumentVerificationInfoFragmentArgs>()

    /**
     * Kept as a field, so its selection lives as long as the fragment instance, across view
     * recreation.
     */
    private val documentTypeAdapter = DocumentTypeRVA(
        listOf(DocumentType.IDENTITY_DOCUMENT, DocumentType.PASSPORT)
    ) {
        selectedDocumentType = it
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the back callback is active only while the
        // fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navigator.navigate(DocumentVerificationInfoNavigateOption.NavigateBackToMainPage)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Runs on every view creation but prompts only while the camera permission is denied at
        // that moment.
        onPermissionRequired()
    }

    private fun initView() = with(binding) {
        fragmentDocumentVerificationInfoDocumentTypeRecyclerView.adapter = documentTypeAdapter

        fragmentDocumentVerificationInfoTopAppBar.setNavigationOnClickListener {
            navigator.navigate(DocumentVerificationInfoNavigateOption.NavigateBackToMainPage)
        }

        fragmentDocumentVerificationInfoOkButton.makePrimary()
        fragmentDocumentVerificationInfoOkButton.setOnSafeClickListener {
            // The view model is told first; navigation then happens unconditionally with the same
            // order type.
            viewModel.onStartVerificationButtonClicked(navArgs.orderType)
            navigator.navigate(
                DocumentVerificationInfoNavigateOption.NavigateToDocumentScanPage(
                    selectedDocumentType,
                    navArgs.orderType
                )
            )
        }
    }

    private fun onPermissionRequired() {
        val check = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        if (check == PackageManager.PERMISSION_DENIED) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
