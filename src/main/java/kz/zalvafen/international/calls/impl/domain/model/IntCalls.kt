/*
 * Immutable value types hold the international-calls screen content: an optional banner, the full
 * and popular country lists, an optional discount-price filter and a url.
 */
package kz.zalvafen.international.calls.impl.domain.model

import kz.zalvafen.international.calls.api.domain.model.DiscountPrice
import kz.zalvafen.roaming.api.domain.model.Country

data class IntCalls(
    val banner: Banner?,
    val countries: List<Country>,
    val popularCountries: List<Country>,
    val filter: Filter?,
    val url: String
) {

    data class Banner(
        val imageUrl: String,
        val name: String,
        val id: String,
        val serviceId: String
    )

    data class Filter(
        val discountPrices: List<DiscountPrice>
    )
}
