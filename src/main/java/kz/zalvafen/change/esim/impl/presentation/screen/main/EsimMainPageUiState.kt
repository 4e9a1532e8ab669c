/*
 * Main page state that starts in loading, with no template, an empty phone number, an inactive
 * main button, and eSIM treated as unsupported until the view model learns otherwise.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.main

import kz.zalvafen.content.api.domain.model.EsimMainPageTemplate
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.setup.sim.api.presentation.EsimSupportState

internal data class EsimMainPageUiState(
    val lceState: LCEState = LCEState.Loading,
    val esimSupportState: EsimSupportState = EsimSupportState.ESIM_DOES_NOT_SUPPORTED,
    val phoneNumber: String = String.empty,
    val isMainButtonActive: Boolean = false,
    val pageTemplate: EsimMainPageTemplate? = null,
)
