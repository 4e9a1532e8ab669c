/*
 * Icon, title and subtitle for the placeholder block in OffersHistoryData.
 */
package kz.zalvafen.gamification.offers.impl.domain.model.history

data class OffersEmptyHistoryBlock(
    val icon: String,
    val title: String,
    val subtitle: String,
)
