/*
 * Holds what the choose-refill screen draws: load state, title, optional subtitle, whether trust
 * payment shows, and the options split into vertical and horizontal lists. The defaults give a
 * loading screen with empty texts and no options.
 */
package kz.zalvafen.chooserefill.impl.presentation.screen.choose

import androidx.compose.runtime.Stable
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

/**
 * Stable lets Compose skip recomposing readers when an equal copy of this state arrives.
 */
@Stable
internal data class ChooseRefillUiState(
    val lceState: LCEState = LCEState.Loading,
    val title: ResourceText = ResourceText.String(String.empty),
    val subTitle: ResourceText? = ResourceText.String(String.empty),
    val shouldShowTrustPayment: Boolean = false,
    val verticalItems: ImmutableList<ChooseRefillItem> = immutableListOf(),
    val horizontalItems: ImmutableList<ChooseRefillItem> = immutableListOf()
)
