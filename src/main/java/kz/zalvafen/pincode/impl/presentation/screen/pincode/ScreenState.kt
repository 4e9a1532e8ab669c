/*
 * The two exclusive screen contents: the PIN pad, or a result panel given by a type plus title and
 * text string resources.
 */
package kz.zalvafen.pincode.impl.presentation.screen.pincode

import kz.zalvafen.core.ui.compose.widget.state.result.ResultStateType

sealed interface ScreenState {
    data object PinCode : ScreenState
    data class ResultState(
        val type: ResultStateType,
        val titleRedId: Int,
        val textRedId: Int
    ) : ScreenState
}
