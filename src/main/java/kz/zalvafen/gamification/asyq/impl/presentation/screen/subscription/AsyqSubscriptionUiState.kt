/*
 * Holds everything the subscription screen renders as one immutable value. Every field has a
 * default, so a fresh instance starts in Loading, with the Initial screen state, the summer theme
 * and no connecting billing id.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.subscription

import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPlayerDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme

internal data class AsyqSubscriptionUiState(
    val asyqInfo: AsyqPlayerDvo = AsyqPlayerDvo(),
    val theme: AsyqTheme = AsyqTheme.SUMMER,
    val screenState: AsyqSubscriptionScreenState = AsyqSubscriptionScreenState.Initial,
    val connectingBillingId: Int? = null,
    val lceState: LCEState = LCEState.Loading,
)
