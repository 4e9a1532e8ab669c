/*
 * Holds the FAQ screen's load status and the loaded FAQ, which stays null until loading succeeds.
 */
package kz.talrevia.alga.impl.presentation.screen.faq

import kz.talrevia.alga.impl.domain.model.faq.AlgaFaq
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

internal data class AlgaFaqUiState(
    val lceState: LCEState = LCEState.Loading,

    val faq: AlgaFaq? = null
)
