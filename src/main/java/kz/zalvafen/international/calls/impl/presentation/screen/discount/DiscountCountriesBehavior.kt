/*
 * Supplies the discount-country list to a country-picker screen and keeps the discount price
 * filters that come back with it, so that getFilters can return them later. getFilters returns an
 * empty list until getPrimaryCountries has run. Search and tab clicks are forwarded to analytics.
 * Parceling writes only a marker int, so a restored instance starts with no stored filters and
 * fetches again.
 */
package kz.zalvafen.international.calls.impl.presentation.screen.discount

import android.os.Parcel
import android.os.Parcelable

import java.util.concurrent.atomic.AtomicReference

import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.international.calls.api.domain.model.DiscountPrice
import kz.zalvafen.international.calls.impl.R
import kz.zalvafen.international.calls.impl.domain.repository.IntCallsRepository
import kz.zalvafen.international.calls.impl.presentation.analytics.IntCallsAnalytics
import kz.zalvafen.roaming.api.domain.model.Country
import kz.zalvafen.roaming.api.presentation.screen.country.CountryChooseBehavior

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

public class DiscountCountriesBehavior : CountryChooseBehavior, KoinComponent {

    private val intCallsRepository: IntCallsRepository by inject()
    private val intCallsAnalytics: IntCallsAnalytics by inject()

    /**
     * Holds the filters from the latest getPrimaryCountries call and is null before the first
     * call. The atomic reference lets a suspend caller write the value and getFilters read it from
     * another thread.
     */
    private val intCallsFilter = AtomicReference<List<DiscountPrice>?>(null)

    override suspend fun getPrimaryCountries(): List<Country> {
        val countries = intCallsRepository.getIntCallsCountries(true)
        // This writes null when the repository returns null or has no filter, so filters from an
        // earlier load are cleared rather than kept.
        intCallsFilter.set(countries?.filter?.discountPrices)
        return countries?.countries.orEmpty()
    }

    /**
     * Returns an empty list before the first load and after a load that had no filters.
     */
    override fun getFilters(): List<DiscountPrice> = intCallsFilter.get().orEmpty()

    override fun getSearchResultEmptyTitle(): ResourceText = ResourceText.Res(R.string.no_country)

    override fun getSearchPlaceholder(): ResourceText = ResourceText.Res(R.string.intcalls_search_placeholder)

    override fun getSearchResultEmptyDescription(): ResourceText = ResourceText.Res(R.string.no_country_description)

    override fun onSearchClicked() = intCallsAnalytics.onDiscountCountrySearchClick()

    override fun onTabClicked(type: DiscountPrice) = intCallsAnalytics.onDiscountCountryTabClick(type.code)

    override fun describeContents(): Int = 0

    /**
     * The behavior has no state worth saving, so only the constant 1 is written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<DiscountCountriesBehavior> = object : Parcelable.Creator<DiscountCountriesBehavior> {

            override fun createFromParcel(parcel: Parcel): DiscountCountriesBehavior {
                // Consumes the marker written by writeToParcel and ignores its value. The new
                // instance gets its dependencies again through Koin.
                parcel.readInt()
                return DiscountCountriesBehavior()
            }

            override fun newArray(size: Int): Array<DiscountCountriesBehavior?> {
                return arrayOfNulls(size)
            }

        }
    }
}
