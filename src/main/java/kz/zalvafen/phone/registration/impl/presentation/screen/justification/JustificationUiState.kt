/*
 * Holds everything the justification screen renders: load state, texts, an optional button, the
 * option list and the selected option. Its defaults give an empty screen in content state.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.justification

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.phone.registration.impl.domain.model.JustificationOption

data class JustificationUiState(
    val lceState: LCEState = LCEState.Content,
    val title: String? = String.empty,
    val subtitle: String? = String.empty,
    val button: Button? = null,
    val justifications: List<JustificationOption> = emptyList(),
    val selectedJustification: JustificationOption? = null,
)
