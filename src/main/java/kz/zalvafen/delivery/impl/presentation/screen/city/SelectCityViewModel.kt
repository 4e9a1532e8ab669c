/*
 * Drives the city-selection screen. On creation it loads the city list on defaultDispatcher,
 * preselects a city from the repository's stored id, and moves the state from Loading to Content.
 * User input arrives through action, which either updates selectedCity, closes the screen, or (for
 * the main button) saves the chosen city, logs an analytics event for the current mode and closes
 * with the city name as the navigation result. A failed load still moves the state to Content and
 * shows an error snackbar.
 */
package kz.zalvafen.delivery.impl.presentation.screen.city

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.delivery.api.domain.model.city.CityData
import kz.zalvafen.delivery.api.domain.repository.EshopCityRepository
import kz.zalvafen.delivery.api.presentation.navigation.SelectCityNavigationResult
import kz.zalvafen.delivery.api.presentation.screen.city.SelectCityLauncher
import kz.zalvafen.delivery.impl.R
import kz.zalvafen.delivery.impl.presentation.analytics.CityAnalytics

internal class SelectCityViewModel(
    private val eshopCityRepository: EshopCityRepository,
    private val cityAnalytics: CityAnalytics,
    private val launcher: SelectCityLauncher,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : DefaultViewModel<SelectCityAction, SelectCityUiState, SelectCityEffect>(
    initialUiState = SelectCityUiState(isShop = launcher.isShop),
) {

    init {
        getCityList()
    }

    override fun action(action: SelectCityAction) {
        when (action) {
            is SelectCityAction.OnCitySelected -> onSelectedCityChanged(
                city = action.city
            )

            SelectCityAction.OnClose -> onClose()
            SelectCityAction.OnMainButtonClicked -> onMainButtonClicked()
        }
    }

    private fun onClose() = setEffectSafely(SelectCityEffect.Close)


    private fun onMainButtonClicked() {
        // With no city chosen, the button does nothing: nothing is stored, logged or emitted.
        val selectedCity = uiState.value.selectedCity ?: return
        eshopCityRepository.setSelectedCity(selectedCity)
        if (launcher.isShop) {
            cityAnalytics.onShopCityClicked(selectedCity.name)
        } else cityAnalytics.onMnpCitySelected(selectedCity.name)
        setEffectSafely(
            SelectCityEffect.CloseWithResult(
                SelectCityNavigationResult(
                    cityName = selectedCity.name
                )
            )
        )
    }

    private fun onSelectedCityChanged(city: CityData) {
        setState(uiState.value.copy(selectedCity = city))
    }

    private fun getCityList() {
        viewModelScope.launchSafe(
            onError = {
                onError(it)
            },
            context = defaultDispatcher
        ) {
            val list = eshopCityRepository.getCityList()
            // The state is read when the load finishes, so a city tapped during loading is
            // replaced by the stored or default one.
            setState(uiState.value.copy(
                selectedCity = getSelectedCityId(list),
                cities = immutableListOf(list),
                lceState = LCEState.Content
            ))
        }
    }

    private fun getSelectedCityId(list: List<CityData>): CityData? {
        // -1 означает, что город не был выбран,
        // поэтому по умолчанию выбирается Алматы (ID = 95)
        return when (val selectedId = eshopCityRepository.getSelectedCityId()) {
            // If the stored id matches no city in the list, or the default id is not present,
            // selectedCity becomes null and the main button has no effect.
            DEFAULT_ID -> list.firstOrNull { it.id == ALMATY_CITY_ID }

            else -> list.firstOrNull { city ->
                city.id == selectedId
            }
        }
    }

    private suspend fun onError(throwable: Throwable) {
        // Content is set so the screen leaves Loading even on failure. The snackbar text falls
        // back to a string resource when the throwable has no message.
        setState(uiState.value.copy(lceState = LCEState.Content))
        setEffect(
            SelectCityEffect.ShowSnackbar(
                message = throwable.message?.let { ResourceText.String(value = it) }
                    ?: ResourceText.Res(id = R.string.eshop_something_went_wrong_warning),
                snackbarType = SnackbarType.Error,
            )
        )
    }
}

private const val ALMATY_CITY_ID = 95

private const val DEFAULT_ID = -1
