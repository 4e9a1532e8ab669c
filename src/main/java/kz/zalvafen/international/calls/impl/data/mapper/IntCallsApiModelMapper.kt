/*
 * Converts the nullable API model into the domain model. Missing strings become empty, missing
 * lists become empty lists, and null list entries are dropped by mapNotNull. Each nested element
 * then goes through its own private extension, so the domain lists hold no nulls.
 */
package kz.zalvafen.international.calls.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.international.calls.api.domain.model.DiscountPrice
import kz.zalvafen.international.calls.impl.data.model.IntCallsApiModel
import kz.zalvafen.international.calls.impl.domain.model.IntCalls
import kz.zalvafen.roaming.api.domain.model.Country

internal class IntCallsApiModelMapper : Mapper<IntCallsApiModel, IntCalls>() {

    override fun map(from: IntCallsApiModel?): IntCalls? {
        // A null input yields null, not an object filled with empty defaults.
        if (from == null) {
            return null
        }
        return IntCalls(
            banner = from.banner?.mapBanner(),
            countries = from.countries?.mapNotNull { it?.mapCountry() } ?: emptyList(),
            popularCountries = from.popularCountries?.mapNotNull { it?.mapCountry() } ?: emptyList(),
            filter = from.filter?.mapFilter(),
            url = from.url ?: ""
        )
    }

    /**
     * The API field billingId is carried over as serviceId.
     */
    private fun IntCallsApiModel.Banner.mapBanner(): IntCalls.Banner {
        return IntCalls.Banner(
            imageUrl = imageUrl ?: "",
            name = name ?: "",
            id = id ?: "",
            serviceId = billingId ?: ""
        )
    }

    /**
     * countryCode always gets String.empty because the API country has no code field, so it cannot
     * come from the response.
     */
    private fun IntCallsApiModel.Country.mapCountry(): Country {
        return Country(
            countryCode = String.empty,
            name = name ?: "",
            icon = icon ?: "",
            price = price ?: ""
        )
    }

    private fun IntCallsApiModel.Filter.mapFilter(): IntCalls.Filter {
        return IntCalls.Filter(
            discountPrices = discountPrices?.mapNotNull { it?.mapDiscountPrice() } ?: emptyList()
        )
    }

    /**
     * code stays nullable, unlike the other mapped strings, which fall back to empty.
     */
    private fun IntCallsApiModel.DiscountPrices.mapDiscountPrice(): DiscountPrice {
        return DiscountPrice(
            code = code,
            value = value ?: ""
        )
    }
}
