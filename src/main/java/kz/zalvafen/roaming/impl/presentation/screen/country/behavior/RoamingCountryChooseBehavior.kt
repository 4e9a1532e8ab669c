/*
 * Supplies the roaming-specific data and actions behind a country picker screen.
 * getPrimaryCountries fetches countries from the repository, logs the load in analytics and caches
 * the result. The title, placeholder, empty-state and secondary-list getters read that cache, so
 * they return loaded values only after that call has run. Selecting a country logs analytics,
 * sends a RoamingCountryNavigationResult and navigates back. Dependencies are injected through
 * Koin, and nothing is written to the parcel, so a restored instance starts with an empty cache.
 */
package kz.zalvafen.roaming.impl.presentation.screen.country.behavior

import androidx.navigation.NavController

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.roaming.api.domain.model.Country
import kz.zalvafen.roaming.api.presentation.model.CountryDvo
import kz.zalvafen.roaming.api.presentation.screen.country.CountryChooseBehavior
import kz.zalvafen.roaming.impl.R
import kz.zalvafen.roaming.impl.domain.model.AvailableCountries
import kz.zalvafen.roaming.impl.domain.repository.RoamingRepository
import kz.zalvafen.roaming.impl.presentation.analitycs.RoamingAnalytics

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Parcelize
class RoamingCountryChooseBehavior : CountryChooseBehavior, KoinComponent {

    @IgnoredOnParcel
    private val roamingRepository: RoamingRepository by inject()
    @IgnoredOnParcel
    private val roamingAnalytics: RoamingAnalytics by inject()
    @IgnoredOnParcel
    private val navigationResultManager: NavigationResultManager by inject()

    // Loaded countries, reused by the title, placeholder and secondary list getters
    @IgnoredOnParcel
    private var resultItem: AvailableCountries? = null

    /**
     * A null country still sends a result, with empty code, name and icon, and the fourth
     * CountryDvo argument is always true.
     */
    override fun onCountrySelected(country: Country?, navController: NavController) {
        roamingAnalytics.onRoamingCountryClick(country?.name.orEmpty())
        // The result is keyed by the class's fully qualified name, so the receiver must read it
        // with that same key.
        navigationResultManager.sendResult(
            RoamingCountryNavigationResult(
                CountryDvo(
                    country?.countryCode.orEmpty(),
                    country?.name.orEmpty(),
                    country?.icon.orEmpty(),
                    true
                )
            ),
            RoamingCountryNavigationResult::class.java.name
        )
        navController.navigateUp()
    }

    /**
     * Each call refetches and overwrites the cache. "success" is logged only when the repository
     * call returns without throwing; failures are reported through handleError.
     */
    override suspend fun getPrimaryCountries(): List<Country> {
        resultItem = roamingRepository.getRoamingCountries()
        roamingAnalytics.onRoamingCountryScreenLoaded("success")
        return resultItem?.availableCountries.orEmpty()
    }

    /**
     * Missing or blank server text, such as "  ", falls back to the bundled string resource.
     */
    override fun getSearchResultEmptyTitle(): ResourceText =
        resultItem?.searchResultEmptyTitle?.takeIf { it.isNotBlank() }?.let { ResourceText.String(it) }
            ?: ResourceText.Res(R.string.roaming_country_not_found_title)

    override fun getSearchPlaceholder(): ResourceText =
        resultItem?.searchPlaceholder?.takeIf { it.isNotBlank() }?.let { ResourceText.String(it) }
            ?: ResourceText.Res(R.string.roaming_layout_select_country_hint)

    override fun getSearchResultEmptyDescription(): ResourceText =
        resultItem?.searchResultEmptyDescription?.takeIf { it.isNotBlank() }?.let { ResourceText.String(it) }
            ?: ResourceText.Res(R.string.roaming_country_not_found_description)

    override fun handleError() {
        roamingAnalytics.onRoamingCountryScreenLoaded("error")
    }

    /**
     * Unlike the search texts, these titles have no resource fallback and are an empty string
     * until countries load.
     */
    override fun getPrimaryCountriesTitle(): ResourceText =
        ResourceText.String(resultItem?.availableCountriesTitle.orEmpty())

    /**
     * Reads only the cache, so it returns an empty list if called before getPrimaryCountries.
     */
    override suspend fun getSecondaryCountries(): List<Country> =
        resultItem?.popularCountries.orEmpty()

    override fun getSecondaryCountriesTitle(): ResourceText =
        ResourceText.String(resultItem?.popularCountriesTitle.orEmpty())
}
