/*
 * Holds the terms screen state, built from the launcher's title and html, by delegating to
 * DefaultScreenController; its other two type arguments are Void.
 */
package kz.talrevia.alga.feature.terms.presentation

import androidx.lifecycle.ViewModel
import kz.talrevia.core.ui.compose.mvi.DefaultScreenController
import kz.talrevia.core.ui.compose.mvi.ScreenController

internal class TermsViewModel(
    private val launcher: TermsPageLauncher
) : ViewModel(), ScreenController<Void, TermsUiState, Void> by DefaultScreenController(
    TermsUiState(
        launcher.title,
        launcher.html
    )
) {

    init {
        getData()
    }

    private fun getData() {
        // The initial state already holds these values, so this call leaves the content unchanged.
        setState(TermsUiState(launcher.title, launcher.html))
    }

}
