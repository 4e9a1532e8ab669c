/*
 * Loads the roaming country lists when OnLoadInit arrives. It first emits a loading reducer and
 * then calls CountryRepository. On success it emits one OnData reducer that holds the screen texts
 * and both country lists. On failure it sends an OpenRoaming effect with no country and then emits
 * OnError.
 */
package kz.talrevia.roaming.impl.country.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.talrevia.core.ui.compose.mvi.ActionHandler
import kz.talrevia.core.ui.compose.utils.immutableListOf
import kz.talrevia.roaming.impl.country.domain.repository.CountryRepository
import kz.zalvafen.core.domain.Response

class GetCountryActionHandler(
    private val countryRepository: CountryRepository
) : ActionHandler<
        /*  Action*/    CountryChooseAction.OnLoadInit,
        /*   State*/    CountryChooseState,
        /*  Effect*/    CountryChooseEffect,
        /* Reducer*/    CountryChooseReducer
        > {

    override fun handle(
        action: CountryChooseAction.OnLoadInit,
        state: CountryChooseState,
        effect: suspend (CountryChooseEffect) -> Unit
    ): Flow<CountryChooseReducer> = flow {
        // Emitted before the repository call so the loading state is in place while the request
        // runs.
        emit(CountryChooseReducer.OnLoading)

        when (val response = countryRepository.getAvailableCountries()) {
            is Response.Success -> emit(
                CountryChooseReducer.OnData(
                    searchPlaceholder = response.data.searchPlaceholder,
                    searchResultEmptyTitle = response.data.searchResultEmptyTitle,
                    searchResultEmptyDescription = response.data.searchResultEmptyDescription,
                    popularCountriesTitle = response.data.popularCountriesTitle,
                    availableCountriesTitle = response.data.availableCountriesTitle,
                    popularCountries = immutableListOf(response.data.popularCountries),
                    availableCountries = immutableListOf(response.data.availableCountries),
                    error = null
                )
            )

            is Response.Failure -> {
                // This runs before OnError, so on any failure the OpenRoaming effect with a null
                // item is sent before the error reducer.
                effect(CountryChooseEffect.OpenRoaming(null))
                emit(CountryChooseReducer.OnError)
            }
        }
    }


}
