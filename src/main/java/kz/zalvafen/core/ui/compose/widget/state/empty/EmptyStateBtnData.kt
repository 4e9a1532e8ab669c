package kz.zalvafen.core.ui.compose.widget.state.empty

import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType

/**
 * The button under an empty state: its label, what a tap does and its style.
 */
data class EmptyStateBtnData(
    val text: String,
    val onClick: () -> Unit,
    val type: MainButtonType = MainButtonType.Primary,
)
