/*
 * Downloads a PDF from the URL given under "ARG_URL" once storage permissions are granted, shows
 * it in the PDF view and lets the user share the saved file. onViewCreated subscribes to
 * successSaveCheck before requesting permissions, so the file delivered after downLoadCheck
 * reaches the observer, which records its path and loads it into pdfView. Denial through
 * ignorePermission finishes the hosting activity.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.browser

import android.Manifest
import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import com.belrevo.core_application.utils.extensions.requestPermission
import com.belrevo.core_application.utils.extensions.shareFile
import com.belrevo.core_application.utils.extensions.safeClickListener

import java.io.File

import kz.evtedor.talrevia.databinding.FragmentPdfDeviceBrowserBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class PDFBrowserDeviceFragment : BaseFragment<FragmentPdfDeviceBrowserBinding>(
    FragmentPdfDeviceBrowserBinding::inflate
) {

    private val viewModel: PDFBrowserDeviceViewModel by viewModel()

    /**
     * Empty until successSaveCheck delivers a file; while it is empty, the share icon does
     * nothing.
     */
    private var pathCheckPDF: String = ""

    private val url: String
        get() = arguments?.getString("ARG_URL") ?: ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupView()
        requestPermission()
    }

    private fun setupView() = with(viewBinding) {
        // Shares the saved file through the content provider authority given here, with the PDF
        // MIME type.
        headerView.rightIcon?.safeClickListener {
            if (pathCheckPDF.isNotEmpty()) activity?.let {
                it.shareFile(
                    File(pathCheckPDF),
                    "kz.talrevia.app.provider",
                    "application/pdf"
                )
            }
        }

        headerView.leftIcon?.safeClickListener {
            findNavController().popBackStack()
        }
    }

    private fun requestPermission() {
        // The callback starts the download only when the permissions are reported as granted.
        requestPermission(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            102
        ) { isPermsGranted: Boolean ->
            if (isPermsGranted) viewModel.downLoadCheck(url)
        }
    }

    /**
     * Also starts the download, with the same URL as the permission callback.
     */
    override fun confirmPermission() {
        viewModel.downLoadCheck(url)
    }

    override fun ignorePermission() {
        activity?.finish()
    }

    private fun observeViewModel() = with(viewModel) {
        successSaveCheck.observe(viewLifecycleOwner) {
            pathCheckPDF = it.absolutePath
            viewBinding.pdfView.fromFile(it).load()
        }
    }
}
