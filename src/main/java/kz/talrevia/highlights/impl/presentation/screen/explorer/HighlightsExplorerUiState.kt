/*
 * Holds one immutable snapshot of what the highlights explorer screen shows. By default it is
 * loading, with an empty header, zero count and index, no current item, playback not paused,
 * confetti hidden and no cached background bitmap.
 */
package kz.talrevia.highlights.impl.presentation.screen.explorer

import android.graphics.Bitmap
import androidx.compose.runtime.Immutable
import kz.talrevia.highlights.impl.presentation.model.HighlightsDetailDvo
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

@Immutable
internal data class HighlightsExplorerUiState(
    val lceState: LCEState = LCEState.Loading,

    val header: String = String.empty,
    val highlightsCount: Int = ZERO_VALUE,

    val currentHighlights: HighlightsDetailDvo? = null,
    val currentHighlightsIndex: Int = ZERO_VALUE,

    val isPaused: Boolean = false,

    val isConfettiVisible: Boolean = false,

    val currentCachedBackground: Bitmap? = null,
)
