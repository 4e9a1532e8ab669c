/*
 * Holds immutable screen state, copied on each change; by default it starts in `Loading` with an
 * empty code and no title or description.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.document

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

data class DocumentVerificationUiState(
    val lceState: LCEState = LCEState.Loading,
    val code: String = String.empty,
    val description: ResourceText? = null,
    val title: ResourceText? = null,
)
