/*
 * Holds the state the face-scan screen renders; its defaults give the Content state and the
 * ic_selfie_t2 drawable.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.face

import androidx.annotation.DrawableRes
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.phone.registration.impl.R

internal data class FaceScanUiState(
    val lceState: LCEState = LCEState.Content,
    @DrawableRes val icon: Int = R.drawable.ic_selfie_t2
)
