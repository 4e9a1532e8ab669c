/*
 * Drives a map screen that shows a web page and turns a chosen address into a navigation result.
 * On creation it builds the page URL from the saved city and the current locale. The screen then
 * reports page load, close and address selection as actions. These actions either update the state
 * or emit close effects.
 */
package kz.zalvafen.delivery.impl.presentation.screen.map

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.ApiHostProvider
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.delivery.api.domain.model.delivery.AddressGeocode
import kz.zalvafen.delivery.api.domain.repository.DeliveryRepository
import kz.zalvafen.delivery.impl.presentation.analytics.DeliveryAnalytics
import kz.zalvafen.delivery.impl.presentation.mapper.CoordinateDvoMapper
import kz.zalvafen.delivery.impl.presentation.navigation.SelectAddressNavigationResult
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository

internal class SelectMapViewModel(
    private val eshopLocalStorageRepository: EshopLocalStorageRepository,
    private val languageRepository: LanguageRepository,
    private val coordinateDvoMapper: CoordinateDvoMapper,
    private val deliveryRepository: DeliveryRepository,
    private val deliveryAnalytics: DeliveryAnalytics,
    private val apiHostProvider: ApiHostProvider,
) : ReplyViewModel<SelectMapAction, SelectMapUiState, SelectMapEffect>(initialUiState = SelectMapUiState()) {

    /**
     * Starts building the URL as soon as the view model exists, so mapUrl stays empty until that
     * coroutine sets it.
     */
    init {
        generateMapUrl()
    }

    /**
     * Page load only switches the LCE state to Content and leaves the URL unchanged.
     */
    override fun action(action: SelectMapAction) {
        when (action) {
            is SelectMapAction.OnPageLoaded -> setState(uiState.value.copy(lceState = LCEState.Content))
            is SelectMapAction.OnCloseClicked -> onCloseClicked()
            is SelectMapAction.OnAddressSelected -> parseAddressJson(action.addressJson)
        }
    }

    /**
     * Reads the city id and then the locale inside one coroutine, then replaces only mapUrl in the
     * current state.
     */
    private fun generateMapUrl() {
        viewModelScope.launchSafe {
            val cityId = eshopLocalStorageRepository.getSelectedCityId()
            val lang = languageRepository.getCurrentLocale()
            val regionBaseUrl = getBaseUrl(localeCode = lang, cityId = cityId)
            setState(uiState.value.copy(mapUrl = regionBaseUrl))
        }
    }

    /**
     * Example: host prefix H, locale ru and city 5 give H followed by
     * eshop/ru/map/address?cityId=5; a null host leaves no prefix.
     */
    private fun getBaseUrl(localeCode: String, cityId: Int): String {
        return "${apiHostProvider.url.orEmpty()}eshop/$localeCode/map/address?cityId=${cityId}"
    }

    private fun onCloseClicked() {
        setEffectSafely(effect = SelectMapEffect.Close)
    }

    /**
     * If parsing throws, the CloseWithResult effect and the success event are both skipped and the
     * onError handler sends the error event instead.
     */
    private fun parseAddressJson(addressJson: String) {
        viewModelScope.launchSafe(
            onError = { deliveryAnalytics.onRentAddressQueryEnterError(isManual = false) }
        ) {
            val address = deliveryRepository.getAddressFromJson(addressJson)
            navigateBackWithResult(address)
            deliveryAnalytics.onRentAddressQueryEnterSuccess(isManual = false)
        }
    }

    /**
     * Keeps street and house as parsed, passes the location through the coordinate mapper, and
     * sends null as the third result field.
     */
    private fun navigateBackWithResult(address: AddressGeocode) {
        val street = address.street
        val house = address.house
        val locationArea = coordinateDvoMapper.map(address.location)
        val result = SelectAddressNavigationResult(street, house, null, locationArea)
        setEffectSafely(effect = SelectMapEffect.CloseWithResult(result))
    }
}
