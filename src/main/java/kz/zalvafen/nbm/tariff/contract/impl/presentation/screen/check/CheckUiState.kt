/*
 * Holds the check screen's state: the loading or status view, the buttons under it, the bottom
 * sheet from a Pass result (null otherwise) and whether a blocking dialog is up. The defaults
 * describe the initial loading screen.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.check

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.SignStatus

data class CheckUiState(
    val lceState: LCEState = LCEState.Loading,
    val buttons: ImmutableList<Button> = immutableListOf(),
    val passBottomSheet: SignStatus.Pass.BottomSheet? = null,
    val isBlockingDialog: Boolean = false
)
