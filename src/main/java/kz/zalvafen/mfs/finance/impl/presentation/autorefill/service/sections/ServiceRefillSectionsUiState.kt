/*
 * Holds the screen state: a load status that starts as Loading, a flag for a pull refresh in
 * progress, and the loaded sections, which start as null.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.service.sections

import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.mfs.finance.impl.domain.model.refill.service.ServiceRefillSections

data class ServiceRefillSectionsUiState(
    val lceState: LCEState = LCEState.Loading,
    val refreshing: Boolean = false,
    val sections: ServiceRefillSections? = null,
)
