/*
 * Groups a titled list of offers, which keeps the order and any duplicates it was given.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.main.operations

data class OffersBlock(
    val title: String,
    val offers: List<Offer>
)
