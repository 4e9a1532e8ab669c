/*
 * Holds everything the offer detail screen draws as one immutable snapshot. Every field has a
 * default, so an empty instance serves as both the initial state and the error state. The view
 * model replaces the snapshot wholesale after a load and changes single fields through copy.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.offers.detail

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.gamification.offers.api.domain.model.details.ConfirmationBottomSheet
import kz.zalvafen.gamification.offers.api.domain.model.details.OfferDetailsExpiryDate
import kz.zalvafen.gamification.offers.api.domain.model.details.OfferDetailsLoyalty
import kz.zalvafen.gamification.offers.api.domain.model.details.OfferDetailsBlock
import kz.zalvafen.gamification.offers.api.domain.model.details.OfferDetailsButton
import kz.zalvafen.gamification.offers.api.domain.model.details.OfferDetailsStatus
import androidx.compose.ui.unit.Dp

/**
 * The status field is nullable and stays null when the offer has none, while blocks and buttons
 * fall back to empty lists. isPromoCodeVisible is set from promoCode being non-empty on load, and
 * set true again once a promo code is connected. spendStatus starts from the loyalty data and then
 * follows the bonus toggle.
 */
internal data class OfferDetailUiState(
    val toolbarTitle: String = String.empty,
    val title: String = String.empty,
    val bannerImg: String = String.empty,
    val partnerImg: String = String.empty,
    val newPrice: String = String.empty,
    val oldPrice: String = String.empty,
    val description: String = String.empty,
    val expiryDateInfo: OfferDetailsExpiryDate? = null,
    val status: ImmutableList<OfferDetailsStatus>? = null,
    val blocks: ImmutableList<OfferDetailsBlock> = immutableListOf(),
    val promoCode: String? = null,
    val isPromoCodeVisible: Boolean = false,
    val isOfferConnected: Boolean = false,
    val loyalty: OfferDetailsLoyalty? = null,
    val spendStatus: Boolean = false,
    val navigationIconRes: Int = R.drawable.arrow_backward,
    val buttons: ImmutableList<OfferDetailsButton> = immutableListOf(),
    val shimmerList: ImmutableList<Dp> = immutableListOf(),
    val lceState: LCEState = LCEState.Content,
    val confirmationBottomSheet: ConfirmationBottomSheet? = null,
)
