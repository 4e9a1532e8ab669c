/*
 * Groups a list of offers under tab information that may be null.
 */
package kz.zalvafen.obm.offer.api.presentation.model.category

import kz.zalvafen.obm.offer.api.presentation.model.offer.OfferDvo

data class CategoryOfferDvo(
    val tabInfo: TabInfoDvo?,
    val offers: List<OfferDvo>,
)
