/*
 * Groups history entries with a non-null default block, so a placeholder exists even when the list
 * is empty.
 */
package kz.zalvafen.gamification.offers.impl.domain.model.history

data class OffersHistoryData(
    val histories: List<OffersHistoryBlock>,
    val defaultHistory: OffersEmptyHistoryBlock,
)
