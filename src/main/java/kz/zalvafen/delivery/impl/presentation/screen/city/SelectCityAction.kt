/*
 * Actions the select-city screen sends its handler: picking a city, closing, or pressing the main
 * button.
 */
package kz.zalvafen.delivery.impl.presentation.screen.city

import kz.zalvafen.delivery.api.domain.model.city.CityData

sealed interface SelectCityAction {
    class OnCitySelected(val city: CityData) : SelectCityAction

    data object OnClose : SelectCityAction

    data object OnMainButtonClicked : SelectCityAction
}
