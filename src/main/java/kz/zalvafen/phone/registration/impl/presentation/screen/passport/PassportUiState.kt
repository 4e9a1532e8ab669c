/*
 * Holds the passport screen's state: a load state that defaults to Content, plus the drawable
 * resource shown as its image.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.passport

import androidx.annotation.DrawableRes
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.phone.registration.impl.R

internal data class PassportUiState(
    val lceState: LCEState = LCEState.Content,
    @DrawableRes val icon: Int = R.drawable.ic_scan_passport_t2,
)
