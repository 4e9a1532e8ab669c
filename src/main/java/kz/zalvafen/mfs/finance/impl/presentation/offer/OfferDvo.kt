/*
 * Display items for the offers list: a single horizontal offer, or a row of two offer columns
 * built by OfferDvoMapper.
 */
package kz.zalvafen.mfs.finance.impl.presentation.offer

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.Offer

sealed interface OfferDvo {

    data class Horizontal(
        val offer: Offer,
    ) : OfferDvo

    data class OffersRow(
        val firstColumn: ImmutableList<Offer>,
        val secondColumn: ImmutableList<Offer>,
    ) : OfferDvo
}
