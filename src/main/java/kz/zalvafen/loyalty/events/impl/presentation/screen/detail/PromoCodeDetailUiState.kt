/*
 * Holds everything the promo code detail screen shows as one immutable value. Its defaults
 * describe the state before any data arrives: empty texts, no promo codes, info hidden, Loading
 * state and the blue badge.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.detail

import kz.zalvafen.loyalty.events.api.domain.model.EventPromocodes
import androidx.compose.runtime.Stable
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

@Stable
data class PromoCodeDetailUiState(
    val title: String = String.empty,
    val subtitle: String = String.empty,
    val bannerUrl: String = String.empty,
    val eventCode: String = String.empty,
    val eventPromocodes: ImmutableList<EventPromocodes> = immutableListOf(),
    val isInfoVisible: Boolean = false,
    val lceState: LCEState = LCEState.Loading,
    val badgeType: BadgeType = BadgeType.Blue,
)
