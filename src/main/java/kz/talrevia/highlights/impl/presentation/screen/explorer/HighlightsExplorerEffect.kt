/*
 * Defines the one-off effects for the highlights explorer screen: a snackbar, going back, opening
 * a PDF by URL, or an image-sharing dialog; each one is a DebounceEffect.
 */
package kz.talrevia.highlights.impl.presentation.screen.explorer

import android.net.Uri
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

internal sealed interface HighlightsExplorerEffect : DebounceEffect {

    class ShowSnackbar(val message: ResourceText, val snackbarType: SnackbarType) :
        HighlightsExplorerEffect

    data object OpenPreviousScreen : HighlightsExplorerEffect

    class OpenPdf(val url: String) : HighlightsExplorerEffect

    class OpenSystemDialogForImageSharing(val imageUri: Uri) : HighlightsExplorerEffect
}
