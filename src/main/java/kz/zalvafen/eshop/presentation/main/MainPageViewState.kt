/*
 * City states for the main page. A fetched name may be null, but a changed name may not.
 */
package kz.zalvafen.eshop.presentation.main

sealed class MainPageViewState {
    data class CityFetched(val cityName: String?) : MainPageViewState()
    data class CityChanged(val cityName: String) : MainPageViewState()
    object CitySelectionRequired : MainPageViewState()
}
