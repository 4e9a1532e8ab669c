/*
 * Screen state for the registration view model: load status, the fetched icon, texts, registration
 * types and the foreigner flag, plus a base URL.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.registration

import kotlin.collections.emptyList
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.phone.registration.impl.domain.model.PhoneRegistrationInfo

/**
 * Defaults describe the screen before loading finishes: Loading, empty texts, no types, foreigners
 * not allowed.
 */
internal data class RegistrationUiState(
    val lceState: LCEState = LCEState.Loading,
    val icon: String = String.empty,
    val title: String = String.empty,
    val description: String = String.empty,
    val baseUrl: String = String.empty,
    val types: List<PhoneRegistrationInfo.Type> = emptyList(),
    val isForeignerAvailable: Boolean = false,
)
