/*
 * Parcelable strategy that a country picker asks for its texts, country lists, filters and
 * callbacks. Implementations must supply the search placeholder, the empty-result texts and the
 * primary countries. Every other member defaults to an empty value or does nothing.
 */
package kz.zalvafen.roaming.api.presentation.screen.country

import android.os.Parcelable
import androidx.navigation.NavController
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.international.calls.api.domain.model.DiscountPrice
import kz.zalvafen.roaming.api.domain.model.Country

interface CountryChooseBehavior : Parcelable {

    fun getSearchPlaceholder(): ResourceText

    fun getPrimaryCountriesTitle(): ResourceText {
        return ResourceText.String(String.empty)
    }

    fun getSecondaryCountriesTitle(): ResourceText {
        return ResourceText.String(String.empty)
    }

    fun getSearchResultEmptyTitle(): ResourceText

    fun getSearchResultEmptyDescription(): ResourceText

    /**
     * Suspending, so implementations can load countries asynchronously, and callers must invoke it
     * from a coroutine.
     */
    suspend fun getPrimaryCountries(): List<Country>

    suspend fun getSecondaryCountries(): List<Country> = listOf()

    fun getFilters(): List<DiscountPrice> = listOf()

    fun getWarningText(): String = String.empty

    fun onTabClicked(type: DiscountPrice) {}

    /**
     * The country may be null, and the default ignores both arguments.
     */
    fun onCountrySelected(country: Country?, navController: NavController) {}

    fun onSearchClicked() {}

    fun handleError() {}
}
