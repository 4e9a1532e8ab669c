/*
 * Lists the intents the country chooser reacts to: initial load, search text edits, and picking a
 * country, which may be null.
 */
package kz.talrevia.roaming.impl.country.presentation

import kz.talrevia.roaming.impl.country.domain.models.Country

sealed interface CountryChooseAction {
    object OnLoadInit : CountryChooseAction

    class OnSearchTextChanged(
        val text: String,
    ) : CountryChooseAction

    class OnCountrySelected(
        val item: Country? = null,
    ) : CountryChooseAction
}
