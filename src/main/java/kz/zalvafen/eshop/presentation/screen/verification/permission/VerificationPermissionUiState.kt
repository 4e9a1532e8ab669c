/*
 * Holds the screen's load state and optional routing content, defaulting to content shown with
 * nothing loaded.
 */
package kz.zalvafen.eshop.presentation.screen.verification.permission

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.eshop.domain.model.verification.RentRouterContent

data class VerificationPermissionUiState(
    val lceState: LCEState = LCEState.Content,
    val rentContent: RentRouterContent? = null,
) {
    // Strips escaped and plain double quotes from the link
    fun getLink(url: String) = url.replace("\\\"", String.empty).replace("\"", String.empty).trim()
}
