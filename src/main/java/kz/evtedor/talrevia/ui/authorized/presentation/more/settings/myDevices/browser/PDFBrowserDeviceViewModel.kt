/*
 * Downloads a PDF from the given URL through the use case, saves its bytes to a file named after
 * the URL's last path segment, and publishes the resulting File once to observers. Failures with a
 * non-empty message are shown as errors.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.browser

import android.content.Context
import androidx.lifecycle.LiveData
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import com.belrevo.core_application.utils.extensions.saveFile
import java.io.File
import kz.evtedor.talrevia.ui.authorized.domain.DownloadPDFConditionUseCase

class PDFBrowserDeviceViewModel (
    private val downloadPDFConditionUseCase: DownloadPDFConditionUseCase,
    private val context: Context
) : CoreLaunchViewModel() {

    /**
     * Backing event that stays private; observers get only the read-only LiveData view below.
     */
    private val _successSaveCheck = SingleLiveEvent<File>()
    val successSaveCheck: LiveData<File> get() = _successSaveCheck

    fun downLoadCheck(url: String) {
        launchWithError(
            {
                downloadPDFConditionUseCase.execute(url)
            },
            {
                // File name is the last path segment of the URL
                val fileName = url.substring(url.lastIndexOf("/") + 1)

                // For a url ending in "/docs/a.pdf" the name is "a.pdf"; with no slash,
                // lastIndexOf gives -1, so the whole url becomes the name.
                val saveFile = context.saveFile(it?.bytes(), fileName)

                _successSaveCheck.value = File(saveFile)
            },
            {
                // Null or empty messages are dropped, so no blank error is shown.
                if (!it.isNullOrEmpty())
                    showError(it)
            }
        )
    }
}
