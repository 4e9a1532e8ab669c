/*
 * Holds the whole scene screen state as one immutable value that the view model replaces through
 * copy on every change. Every field has a default, so a fresh instance has no game, shows the back
 * button and onboarding, uses the summer theme and keeps the purchase dialog hidden.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene

import kz.zalvafen.gamification.asyq.impl.presentation.buyattempts.AsyqPurchaseDialogState
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqGameOverDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqGameState
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme

internal data class AsyqSceneUiState(
    val gameState: AsyqGameState = AsyqGameState.None,
    val gameOverInfo: AsyqGameOverDvo? = null,
    val score: Int = 0,
    val isBackButtonVisible: Boolean = true,
    val isSessionStatisticsVisible: Boolean = false,
    val isOnboardingVisible: Boolean = true,
    val isAnimatedBackstage: Boolean = true,
    val theme: AsyqTheme = AsyqTheme.SUMMER,
    val maxAttempts: Int = 0,
    val buyAttemptsDialogState: AsyqPurchaseDialogState = AsyqPurchaseDialogState.Hidden,
)
