/*
 * Immutable state for the user's ringtone screen; every text defaults to empty, and the load state
 * starts as Loading until data arrives.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.my

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.ringtone.impl.domain.model.Ringtone

internal data class MyRingtoneUiState(
    val lceState: LCEState = LCEState.Loading,
    val title: String = String.empty,
    val description: String = String.empty,
    val emptyStateButtonTitle: String = String.empty,
    val currentRingtone: Ringtone? = null,
    val buttonTitle: String = String.empty
)
