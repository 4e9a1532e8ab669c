/*
 * Screen state holding load status, blocking-progress-dialog visibility and the decoded sharing
 * background bitmap.
 */
package kz.talrevia.alga.impl.presentation.screen.sharing

import android.graphics.Bitmap
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class AlgaSharingUiState(
    val lceState: LCEState = LCEState.Loading,
    val isBlockingProgressDialogVisible: Boolean = false,
    val cachedBackground: Bitmap? = null,
)
