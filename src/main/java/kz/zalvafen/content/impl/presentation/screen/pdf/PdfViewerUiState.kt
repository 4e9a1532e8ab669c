/*
 * Holds the viewer's state, starting as Loading with no pages; the screen draws the pages in list
 * order.
 */
package kz.zalvafen.content.impl.presentation.screen.pdf

import android.graphics.Bitmap
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

internal data class PdfViewerUiState(
    val lceState: LCEState = LCEState.Loading,
    val pages: ImmutableList<Bitmap> = immutableListOf(),
)
