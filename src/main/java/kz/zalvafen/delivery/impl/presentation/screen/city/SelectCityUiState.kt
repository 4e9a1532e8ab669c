/*
 * Holds the city-selection screen's state and derives its text from the isShop flag. The title and
 * the button label each switch between two string resources, and a description exists only when
 * isShop is true.
 */
package kz.zalvafen.delivery.impl.presentation.screen.city

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.delivery.api.domain.model.city.CityData
import kz.zalvafen.delivery.impl.R

data class SelectCityUiState(
    val selectedCity: CityData? = null,
    val isShop: Boolean = true,
    val cities: ImmutableList<CityData> = immutableListOf(),
    val lceState: LCEState = LCEState.Loading,
) {
    val title: ResourceText
        get() = if (isShop) {
            ResourceText.Res(R.string.select_city_page_title_text)
        } else ResourceText.Res(R.string.eshop_numbers_city_selection_title)

    /**
     * Null when isShop is false, so there is no description in that mode.
     */
    val description: ResourceText?
        get() = if (isShop) {
            ResourceText.Res(R.string.select_city_page_description)
        } else null

    val buttonText: ResourceText
        get() = if (isShop) {
            ResourceText.Res(R.string.select_city_page_button_text)
        } else ResourceText.Res(R.string.eshop_numbers_city_selection_button_text)
}
