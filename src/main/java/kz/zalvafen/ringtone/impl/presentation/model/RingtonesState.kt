/*
 * Sealed screen state: Loading carries no data, Success holds an ImmutableList of ringtones, so an
 * exhaustive when must handle both.
 */
package kz.zalvafen.ringtone.impl.presentation.model

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.ringtone.impl.domain.model.Ringtone

internal sealed interface RingtonesState {

    data object Loading : RingtonesState

    data class Success(
        val ringtones: ImmutableList<Ringtone>,
    ) : RingtonesState
}
