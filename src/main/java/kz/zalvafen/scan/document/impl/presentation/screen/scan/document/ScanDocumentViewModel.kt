/*
 * Runs the document scan screen. On creation it loads the current locale on a background
 * dispatcher, turns it into a scanner Language, and moves the UI state from Loading to Content. A
 * back press emits CloseScreen. A scan result map goes through the mapper and is emitted as
 * CloseScreenWithResult. The launcher supplies the document type once, in the initial state.
 */
package kz.zalvafen.scan.document.impl.presentation.screen.scan.document

import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.scan.document.api.presentation.screen.scan.document.ScanDocumentLauncher
import kz.zalvafen.scan.document.impl.presentation.mapper.ScanDocumentDataMapper
import kz.galritro.veridoc.sdk.model.Language

internal class ScanDocumentViewModel(
    launcher: ScanDocumentLauncher,
    private val documentDataMapper: ScanDocumentDataMapper,
    private val languageRepository: LanguageRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : DefaultViewModel<ScanDocumentAction, ScanDocumentUiState, ScanDocumentEffect>(
    initialUiState = ScanDocumentUiState(
        documentType = launcher.documentType,
    ),
) {
    /**
     * Loading starts as soon as the view model is built, before any action can arrive.
     */
    init {
        loadDocumentScannerData()
    }

    override fun action(action: ScanDocumentAction) {
        when (action) {
            is ScanDocumentAction.OnBackButtonClicked -> onBackButtonClicked()
            is ScanDocumentAction.OnDocumentScanned -> onDocumentScanned(action.result)
        }
    }

    private fun onBackButtonClicked() {
        setEffectSafely(ScanDocumentEffect.CloseScreen)
    }

    /**
     * The mapper converts the scanner's raw key-value map before it leaves the view model, and
     * nothing from it is kept in state.
     */
    private fun onDocumentScanned(result: Map<String, String>) {
        setEffectSafely(
            ScanDocumentEffect.CloseScreenWithResult(
                documentDataMapper.map(result),
            ),
        )
    }

    private fun loadDocumentScannerData() {
        viewModelScope.launchSafe {
            // Each state update copies uiState.value, so documentType from the launcher survives
            // both updates.
            setState(uiState.value.copy(lceState = LCEState.Loading))
            // ioDispatcher defaults to Dispatchers.IO but can be replaced. The locale is
            // upper-cased with Locale.ROOT, so "kk" becomes "KK" on any device before it is
            // matched against Language names.
            val locale = withContext(ioDispatcher) {
                languageRepository.getCurrentLocale("RU")
            }
            // Unknown locales fall back to Russian
            val language =
                runCatching { Language.valueOf(locale.uppercase(Locale.ROOT)) }.getOrNull()
                    ?: Language.RU
            setState(uiState.value.copy(lceState = LCEState.Content, language = language))
        }
    }
}
