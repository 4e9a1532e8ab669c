/*
 * Holds the constructor screen's display state as one immutable value. The defaults describe the
 * first frame: loading, no blocking dialog, no bottom bar and a default ConstructorDvo.
 */
package kz.talrevia.tariff.impl.presentation.screen.constructor

import kz.talrevia.tariff.impl.presentation.screen.constructor.model.BottomBarDvo
import kz.talrevia.tariff.impl.presentation.screen.constructor.model.ConstructorDvo
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class ConstructorUiState(
    val isBlockingProgressDialogVisible: Boolean = false,
    val lceState: LCEState = LCEState.Loading,
    val bottomBar: BottomBarDvo? = null,
    val constructor: ConstructorDvo = ConstructorDvo(),
)
