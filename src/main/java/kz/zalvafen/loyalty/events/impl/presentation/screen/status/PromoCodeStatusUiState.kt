/*
 * Screen state that starts as Loading with no partner info until the view model replaces it.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.status

import androidx.compose.runtime.Stable
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.loyalty.events.api.domain.model.EventPartnerInfo

@Stable
data class PromoCodeStatusUiState(
    val content: EventPartnerInfo? = null,
    val lceState: LCEState = LCEState.Loading
)
