/*
 * Each reducer turns one screen event into a new CountryChooseState by delegating to a function
 * that copies the state. Loading and error set the two flags in opposite ways, data fills the
 * texts and both lists and clears both flags, and a search change replaces only the search text.
 */
package kz.talrevia.roaming.impl.country.presentation

import androidx.compose.runtime.Immutable
import kz.talrevia.core.ui.compose.mvi.Reducer
import kz.talrevia.core.ui.compose.utils.ImmutableList

@Immutable
sealed class CountryChooseReducer(
  delegate: Reducer<CountryChooseState>
) : Reducer<CountryChooseState> by delegate {
  object OnLoading : CountryChooseReducer(
    delegate = { state ->
      state.copy(
        isLoading = true,
        isError = false
      )
    }
  )

  object OnError : CountryChooseReducer(
    delegate = { state ->
      state.copy(
        isLoading = false,
        isError = true
      )
    }
  )

  /**
   * searchText is left untouched, so text typed before data arrives survives the update.
   */
  @Immutable
  data class OnData(
    val searchPlaceholder: String,
    val searchResultEmptyTitle: String,
    val searchResultEmptyDescription: String,
    val popularCountriesTitle: String,
    val availableCountriesTitle: String,
    val popularItems: ImmutableList<CountryListItem>,
    val alphabeticalItems: ImmutableList<CountryGroup>
  ) : CountryChooseReducer(
    delegate = { state ->
      state.copy(
        searchPlaceholder = searchPlaceholder,
        searchResultEmptyTitle = searchResultEmptyTitle,
        searchResultEmptyDescription = searchResultEmptyDescription,

        popularCountriesTitle = popularCountriesTitle,
        availableCountriesTitle = availableCountriesTitle,

        popularItems = popularItems,
        alphabeticalItems = alphabeticalItems,

        isLoading = false,
        isError = false
      )
    }
  )

  /**
   * A plain class, unlike OnData, so equal text does not make two instances equal.
   */
  @Immutable
  class OnSearchTextChanged(
    val text: String
  ) : CountryChooseReducer(
    delegate = { it.copy(searchText = text) }
  )
}
