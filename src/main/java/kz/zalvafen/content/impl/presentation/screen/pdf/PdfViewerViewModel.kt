/*
 * Loads a PDF as soon as the view model is created and exposes the outcome through its UI state,
 * while the back action only emits a close effect. The loader is called with the launcher's URL on
 * ioDispatcher. On success the state switches to Content and holds pages built from the loader's
 * result. Failures go to the onError handler, which sets an Error state carrying the exception.
 */
package kz.zalvafen.content.impl.presentation.screen.pdf

import kz.zalvafen.core.ui.compose.list.ImmutableList
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.content.api.presentation.screen.pdf.PdfViewerLauncher
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

internal class PdfViewerViewModel(
    val launcher: PdfViewerLauncher,
    val pdfLoader: PdfLoader,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ReplyViewModel<PdfViewerAction, PdfViewerUiState, PdfViewerEffect>(
    initialUiState = PdfViewerUiState(),
) {

    init {
        // Loading starts from init, so it runs once per instance, before any action can arrive.
        loadPdf()
    }

    override fun action(action: PdfViewerAction) {
        when (action) {
            PdfViewerAction.OnBackClicked -> setEffectSafely(PdfViewerEffect.CloseScreen)
        }
    }

    private fun loadPdf() {
        viewModelScope.launchSafe(
            onError = { error ->
                setState(uiState.value.copy(lceState = LCEState.Error(error)))
            },
        ) {
            withContext(ioDispatcher) {
                // The loader call blocks, so it stays inside withContext on the IO dispatcher.
                val pdfFileId = pdfLoader.loadPdfByUrl(launcher.pdfUrl)
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Content,
                        pages = ImmutableList(pdfFileId),
                    )
                )
            }
        }
    }
}
