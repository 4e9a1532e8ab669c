/*
 * One-shot commands the view model emits for the fragment to carry out: go back, open a link or a
 * file, or show a snackbar.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.details

import android.net.Uri

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

sealed interface DetailsEffect : DebounceEffect {
    object Back : DetailsEffect
    class OpenUrl(val url: String) : DetailsEffect
    /**
     * The fragment passes the type's name as the snackbar's action label.
     */
    class ShowSnackbar(val message: ResourceText, val snackbarType: SnackbarType) : DetailsEffect
    class OpenFile(val uri: Uri) : DetailsEffect
}
