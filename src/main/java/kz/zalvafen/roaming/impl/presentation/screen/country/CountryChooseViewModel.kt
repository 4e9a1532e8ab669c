/*
 * Drives a country picker screen. It loads primary and secondary countries, all screen texts and
 * the price filters from the launcher's behavior, then publishes them as one state. User actions
 * arrive through action and do one of four things: emit one-off effects, store the search text,
 * re-filter the primary list by a price filter, or reload. primaryCountries keeps the last loaded
 * primary list, so switching filters needs no new fetch, but a filter only finds countries after a
 * load has finished. Empty results replace the content with a status screen that uses the
 * empty-search texts.
 */
package kz.zalvafen.roaming.impl.presentation.screen.country

import androidx.lifecycle.viewModelScope
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.international.calls.api.domain.model.DiscountPrice
import kz.zalvafen.roaming.api.domain.model.Country
import kz.zalvafen.roaming.api.presentation.screen.country.CountryChooseLauncher
import kz.zalvafen.roaming.impl.presentation.analitycs.RoamingAnalytics

internal class CountryChooseViewModel(
    private val launcher: CountryChooseLauncher,
    private val roamingAnalytics: RoamingAnalytics
) : ReplyViewModel<CountryChooseAction, CountryChooseState, CountryChooseEffect>(
    CountryChooseState()
) {

    /**
     * A copy-on-write list fits here because loads clear and refill it on Dispatchers.Default
     * while filter coroutines may read it at the same time. Readers iterate over a snapshot.
     */
    private val primaryCountries = CopyOnWriteArrayList<Country>(emptyList())

    init {
        // Loading starts as soon as the view model is created, without waiting for any action.
        getCountries()
    }

    override fun action(action: CountryChooseAction) {
        when (action) {
            is CountryChooseAction.OnCountrySelected -> {
                setEffectSafely(CountryChooseEffect.OnCountrySelected(action.item))
                // Analytics receives an empty string when the selected item or its name is null.
                roamingAnalytics.onCountryChooseScreenClick(action.item?.name.orEmpty())
            }

            is CountryChooseAction.OnSearchTextChanged -> {
                // Only the text is stored here, and no filtering runs.
                setState(uiState.value.copy(searchText = action.text))
            }

            is CountryChooseAction.OnFilterSelected -> {
                onFilterSelected(action.filter)
            }

            CountryChooseAction.OnCloseClicked -> {
                setEffectSafely(CountryChooseEffect.Close)
            }

            CountryChooseAction.OnSearchFocused -> {
                launcher.behavior.onSearchClicked()
            }

            CountryChooseAction.OnRefreshClicked -> {
                getCountries()
            }
        }
    }

    private fun onFilterSelected(filter: DiscountPrice) = viewModelScope.launchSafe(
        Dispatchers.Default
    ) {
        launcher.behavior.onTabClicked(filter)
        // This reads the cached primary list, so the result reflects the last load. Before any
        // load it is empty, which leads to the empty state.
        val list = getCountriesByFilter(filter)
        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                selectedFilter = filter,
                initPrimaryItems = immutableListOf(list)
            )
        )
        // State is first set to Content with the empty list and then overwritten by the status
        // state, in that order on the same coroutine.
        if (list.isEmpty()) {
            setEmptyState()
        }
    }

    private fun getCountries() {
        setState(uiState.value.copy(lceState = LCEState.Loading))

        viewModelScope.launchSafe(
            context = Dispatchers.Default,
            onError = { onError(it) },
        ) {
            // Each load, including a refresh, rebuilds the cache from scratch, so old entries
            // never mix with new ones.
            primaryCountries.clear()
            primaryCountries.addAll(launcher.behavior.getPrimaryCountries())
            val secondaryCountries = launcher.behavior.getSecondaryCountries()

            // The empty state appears only when both lists are empty. For example, zero primary
            // and three secondary countries still show content.
            if ((primaryCountries + secondaryCountries).isEmpty()) {
                setEmptyState()
            } else {
                // The first filter becomes the selection. With no filters it is null, and
                // getCountriesByFilter returns the whole primary list.
                val price = launcher.behavior.getFilters().getOrNull(0)
                // A fresh state replaces the old one, so fields not passed here, such as
                // searchText, take their constructor defaults.
                setState(
                    CountryChooseState(
                        lceState = LCEState.Content,
                        searchPlaceholder = launcher.behavior.getSearchPlaceholder(),
                        searchResultEmptyTitle = launcher.behavior.getSearchResultEmptyTitle(),
                        searchResultEmptyDescription = launcher.behavior.getSearchResultEmptyDescription(),
                        popularCountriesTitle = launcher.behavior.getSecondaryCountriesTitle(),
                        primaryCountriesTitle = launcher.behavior.getPrimaryCountriesTitle(),
                        statusText = launcher.behavior.getWarningText(),
                        filters = immutableListOf(launcher.behavior.getFilters()),
                        selectedFilter = price,
                        initPopularItems = immutableListOf(secondaryCountries),
                        initPrimaryItems = immutableListOf(getCountriesByFilter(price))
                    )
                )
            }

        }
    }

    private fun getCountriesByFilter(filter: DiscountPrice?): List<Country> {
        // A null filter or a filter without a code means no filtering. Otherwise a country is kept
        // when its price equals the filter's value.
        return if (filter?.code == null) {
            primaryCountries
        } else {
            primaryCountries.filter { it.price == filter.value }
        }
    }

    private fun setEmptyState() {
        setState(
            uiState.value.copy(
                lceState = LCEState.Status(
                    title = launcher.behavior.getSearchResultEmptyTitle(),
                    description = launcher.behavior.getSearchResultEmptyDescription(),
                    image = ResourceImage.Res(
                        kz.zalvafen.roaming.impl.R.drawable.ic_search_dark_grey
                    )
                )
            )
        )
    }

    private fun onError(
        throwable: Throwable
    ) {
        // This replaces the whole state, dropping loaded texts and filters, before behavior
        // handles the failure.
        setState(CountryChooseState(lceState = LCEState.Error(throwable)))
        launcher.behavior.handleError()
    }

}
