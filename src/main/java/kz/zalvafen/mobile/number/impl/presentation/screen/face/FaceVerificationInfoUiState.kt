/*
 * Holds the screen's image URL, empty by default, and its LCE state, which starts as Content.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.face

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

internal data class FaceVerificationInfoUiState(
    val imageUrl: String = String.empty,
    val lceState: LCEState = LCEState.Content,
)
