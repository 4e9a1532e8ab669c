/*
 * Holds one immutable snapshot of everything the options screen renders, which the view model
 * replaces through copy on each change.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.options

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.gamification.asyq.impl.domain.model.main.AsyqMainInfo
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.gamification.asyq.impl.presentation.buyattempts.AsyqPurchaseDialogState
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPlayerDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme

/**
 * By default the screen starts in Loading with the summer theme, zero attempts, no buttons, the
 * Initial screen state and the purchase dialog Hidden.
 */
internal data class AsyqOptionsUiState(
    val lceState: LCEState = LCEState.Loading,
    val asykInfo: AsyqPlayerDvo = AsyqPlayerDvo(),
    val theme: AsyqTheme = AsyqTheme.SUMMER,
    val attempts: Int = 0,
    val isSubscribed: Boolean = false,
    val buttons: ImmutableList<AsyqMainInfo.Button> = immutableListOf(),
    val screenState: AsyqOptionsScreenState = AsyqOptionsScreenState.Initial,
    val buyAttemptsDialogState: AsyqPurchaseDialogState = AsyqPurchaseDialogState.Hidden
)
