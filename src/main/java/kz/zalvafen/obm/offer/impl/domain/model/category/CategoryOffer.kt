/*
 * Groups a list of offers with tab information that may be null.
 */
package kz.zalvafen.obm.offer.impl.domain.model.category

import kz.zalvafen.obm.offer.impl.domain.model.offer.Offer

data class CategoryOffer(
    val tabInfo: TabInfo?,
    val offers: List<Offer>
)
