/*
 * Holds what the service refill screen draws; the defaults describe a first load, with Loading
 * state, no refill yet, an empty card-picker title and neither refresh nor loader shown.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.service

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.mfs.finance.impl.domain.model.refill.service.ServiceRefill

data class ServiceRefillUiState(
    val lceState: LCEState = LCEState.Loading,
    val refreshing: Boolean = false,
    val refill: ServiceRefill? = null,
    val pickCardTitle: ResourceText = ResourceText.String(String.empty),
    val isLoaderVisible: Boolean = false
)
