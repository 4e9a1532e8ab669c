/*
 * Supplies the country picker with the countries where roaming packs are available for one country
 * code, along with fixed resource texts for its titles, search placeholder and empty-search
 * messages. getPrimaryCountries fetches from the repository and caches the response's status text,
 * which getWarningText then returns. The warning therefore stays empty until a fetch has finished.
 * Only countryCode survives parceling; the repository and analytics are injected lazily through
 * Koin.
 */
package kz.zalvafen.roaming.impl.presentation.screen.country.behavior

import android.os.Parcel
import android.os.Parcelable

import java.util.concurrent.atomic.AtomicReference

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.roaming.api.domain.model.Country
import kz.zalvafen.roaming.api.presentation.analytics.RoamingMainAnalytics
import kz.zalvafen.roaming.api.presentation.screen.country.CountryChooseBehavior
import kz.zalvafen.roaming.impl.R
import kz.zalvafen.roaming.impl.domain.repository.RoamingRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RoamingPacksAvailableCountryChooseBehavior(
    val countryCode: String
) : CountryChooseBehavior, KoinComponent, Parcelable {

    private val roamingRepository: RoamingRepository by inject()
    private val roamingMainAnalytics: RoamingMainAnalytics by inject()
    /**
     * Starts empty and holds the latest fetched status text, shared between the suspend fetch and
     * later warning reads.
     */
    private val statusText: AtomicReference<String> = AtomicReference(String.empty)

    override suspend fun getPrimaryCountries(): List<Country> {
        // Stores the status text before returning the country list, so getWarningText reflects
        // this call only after it completes.
        return roamingRepository.getRoamingPacksAvailableCountries(countryCode).also { countries ->
            statusText.set(countries.statusText)
        }.availableCountries
    }

    override fun getWarningText(): String = statusText.get()

    override fun getPrimaryCountriesTitle(): ResourceText =
        ResourceText.Res(R.string.roaming_package_available_country)

    override fun getSearchResultEmptyTitle(): ResourceText =
        ResourceText.Res(R.string.roaming_country_not_found_title)

    override fun getSearchPlaceholder(): ResourceText =
        ResourceText.Res(R.string.search)

    override fun getSearchResultEmptyDescription(): ResourceText =
        ResourceText.Res(R.string.roaming_country_not_found_description)

    override fun onSearchClicked() {
        roamingMainAnalytics.onRoamingSearchClick()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the code is written, not the cached status text, so a restored instance starts with
        // an empty warning.
        parcel.writeString(countryCode)
    }

    companion object CREATOR : Parcelable.Creator<RoamingPacksAvailableCountryChooseBehavior> {
        override fun createFromParcel(parcel: Parcel): RoamingPacksAvailableCountryChooseBehavior {
            // Reads back the single string written by writeToParcel; the non-null assertion throws
            // if it is absent.
            return RoamingPacksAvailableCountryChooseBehavior(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RoamingPacksAvailableCountryChooseBehavior?> =
            arrayOfNulls(size)
    }
}
