/*
 * Holds the conditions screen's state: player display data, the loaded conditions, the theme and a
 * loading state. The defaults describe an initial screen with no conditions yet, the summer theme
 * and LCEState.Loading.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.conditions

import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.gamification.asyq.impl.domain.model.conditions.AsyqConditions
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPlayerDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme

internal data class AsyqConditionsUiState(
    val asykInfo: AsyqPlayerDvo = AsyqPlayerDvo(),
    val conditionsInfo: AsyqConditions? = null,
    val theme: AsyqTheme = AsyqTheme.SUMMER,
    val lceState: LCEState = LCEState.Loading
)
