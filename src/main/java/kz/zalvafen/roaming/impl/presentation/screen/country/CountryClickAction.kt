/*
 * Binds one country to a click callback, so calling it with no arguments passes that country to
 * onItemClicked.
 */
package kz.zalvafen.roaming.impl.presentation.screen.country

import kz.zalvafen.roaming.api.domain.model.Country

private class CountryClickAction(
    private val onItemClicked: (Country) -> Unit,
    private val country: Country
) : () -> Unit {
    override fun invoke() = onItemClicked(country)
}
