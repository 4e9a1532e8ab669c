/*
 * Binds one country to a country callback, yielding a no-argument handler that passes that country
 * on.
 */
package kz.talrevia.roaming.impl.country.presentation

import kz.talrevia.roaming.impl.country.domain.models.Country

internal class CountryItemClick(
    private val onItemClicked: (Country) -> Unit,
    private val country: Country) : Function0<Unit>
{
    override fun invoke()
    {
        onItemClicked.invoke(country)
    }
}
