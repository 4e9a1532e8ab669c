/*
 * Immutable input for the sign screen: the LCE state to render and the buttons to offer. It starts
 * in Loading with an empty button list.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.sign

import androidx.compose.runtime.Stable
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

@Stable
data class SignUiState(
    val lceState: LCEState = LCEState.Loading,
    val buttons: ImmutableList<Button> = immutableListOf(),
)
