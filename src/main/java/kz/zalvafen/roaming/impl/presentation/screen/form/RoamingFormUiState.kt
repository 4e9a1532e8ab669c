/*
 * Screen state: an LCEState that defaults to Content, and an optional form that is null by
 * default.
 */
package kz.zalvafen.roaming.impl.presentation.screen.form

import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.roaming.impl.domain.model.RoamingForm

data class RoamingFormUiState(
    val lceState: LCEState = LCEState.Content,
    val roamingForm: RoamingForm? = null,
) {
    /**
     * This is null if the form or its country is null.
     */
    val countryCode: String? get() = roamingForm?.country?.countryCode
}
