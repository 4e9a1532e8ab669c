/*
 * Lists the user events the country choose screen reports: picking a country, editing search text,
 * choosing a discount filter, and tapping refresh, focusing search or closing.
 */
package kz.zalvafen.roaming.impl.presentation.screen.country

import kz.zalvafen.international.calls.api.domain.model.DiscountPrice
import kz.zalvafen.roaming.api.domain.model.Country

sealed interface CountryChooseAction {

    /**
     * item defaults to null, so this action can be sent without a country.
     */
    class OnCountrySelected(
        val item: Country? = null,
    ) : CountryChooseAction

    class OnSearchTextChanged(
        val text: String,
    ) : CountryChooseAction

    class OnFilterSelected(
        val filter: DiscountPrice,
    ) : CountryChooseAction

    data object OnRefreshClicked : CountryChooseAction

    data object OnSearchFocused : CountryChooseAction

    data object OnCloseClicked : CountryChooseAction

}
