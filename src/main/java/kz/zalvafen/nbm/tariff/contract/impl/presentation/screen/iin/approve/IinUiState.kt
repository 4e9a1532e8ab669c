/*
 * Holds what the IIN screen renders; the defaults show a loading state with no buttons and an
 * empty title and value until the view model fills them.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.iin.approve

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

internal data class IinUiState(
	val lceState: LCEState = LCEState.Loading,
	val buttons: ImmutableList<Button> = immutableListOf(),
	val title: String = String.Companion.empty,
	val value: String = String.Companion.empty,
)
