/*
 * Shows the fields read from a scanned document so the user can confirm them, then moves on to
 * face verification once the view model reports the document as sent. The scanned document and
 * order type come from navigation arguments and are handed to the view model when the view is
 * created. The fragment then renders each state of the view model's viewState LiveData: a list for
 * the adapter, a sent signal that triggers navigation, an error snackbar, or a loading overlay.
 * The back press, the toolbar navigation icon and the scan button all send NavigateBack to the
 * injected navigator.
 */
package kz.zalvafen.eshop.presentation.verification.document.validation

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.databinding.FragmentDocumentValidationBinding
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.libraries.common.presentation.extension.makePrimary
import kz.zalvafen.libraries.common.presentation.extension.makeSecondary
import kz.zalvafen.eshop.presentation.navigation.verification.DocumentValidationPageNavigator
import kz.zalvafen.libraries.common.presentation.theme.EshopBaseFragment
import kz.zalvafen.eshop.presentation.verification.models.DocumentInfo
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class DocumentValidationFragment :
    EshopBaseFragment<FragmentDocumentValidationBinding>(
        FragmentDocumentValidationBinding::inflate,
        R.layout.fragment_document_validation
    ) {

    private val navArgs: DocumentValidationFragmentArgs by navArgs()

    private val viewModel: DocumentValidationViewModel by viewModel()
    private val documentInfoAdapter: DocumentInfoRVA = DocumentInfoRVA()

    /**
     * Injected lazily with findNavController(), so it is first resolved inside a click or back
     * callback, after the fragment is attached to its navigation host.
     */
    private val navigator: DocumentValidationPageNavigator by inject { parametersOf(findNavController()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started, and it replaces the default back behaviour with
        // NavigateBack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navigator.navigate(DocumentValidationPageNavigateOption.NavigateBack)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // Observation is set up before the launch call, so the view reacts to the states that call
        // produces.
        startObserving()

        viewModel.onDocumentValidationPageLaunched(
            scannedDocumentUiModel = navArgs.scannedDocument,
            orderType = navArgs.orderType
        )
    }

    private fun initView() = with(binding) {
        fragmentDocumentValidationTopAppBar.setNavigationOnClickListener {
            navigator.navigate(DocumentValidationPageNavigateOption.NavigateBack)
        }

        fragmentDocumentValidationScanButton.makeSecondary()
        fragmentDocumentValidationScanButton.setOnSafeClickListener {
            navigator.navigate(DocumentValidationPageNavigateOption.NavigateBack)
        }

        fragmentDocumentValidationOkButton.makePrimary()
        fragmentDocumentValidationOkButton.setOnSafeClickListener {
            // Confirms using the scanned document from the arguments, not the list shown in the
            // adapter.
            viewModel.onDocumentDataValidated(navArgs.scannedDocument)
        }

        fragmentDocumentValidationRecyclerView.adapter = documentInfoAdapter
    }
    private fun startObserving() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so no
        // state touches a released binding.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            if (state is ViewState.Data) {
                handleDocumentValidationViewState(state.data)
            } else if (state is ViewState.Error) {
                onError(state.error)
            } else if (state is ViewState.Loading) {
                onLoading()
            }
        }
    }

    private fun handleDocumentValidationViewState(
        viewState: DocumentValidationPageViewState
    ) {
        // The sent state carries no data and is matched by equality, while the fetched state holds
        // a list and is matched by type; any other data state is ignored.
        if (viewState == DocumentValidationPageViewState.DocumentSuccessfullySent) {
            onDocumentSuccessfullySent()
        } else if (viewState is DocumentValidationPageViewState.ScannedDocumentFetched) {
            onScannedDocumentFetched(viewState.list)
        }
    }

    private fun onScannedDocumentFetched(documentInfoList: List<DocumentInfo>) {
        documentInfoAdapter.submitList(documentInfoList)
        onHideLoading()
    }

    private fun onDocumentSuccessfullySent() {
        onHideLoading()
        navigator.navigate(
            DocumentValidationPageNavigateOption.NavigateToFaceVerificationInfoPage(
                navArgs.orderType
            )
        )
    }

    private fun onError(throwable: Throwable) {
        onHideLoading()

        showColoredSnackBar(throwable.message.toString())
    }

    /**
     * The overlay is the root of the included loading layout; the fetched, sent and error handlers
     * all hide it again.
     */
    private fun onLoading() {
        binding.fragmentDocumentValidationLoading.root.visibility = View.VISIBLE
    }

    private fun onHideLoading() {
        binding.fragmentDocumentValidationLoading.root.visibility = View.GONE
    }
}
