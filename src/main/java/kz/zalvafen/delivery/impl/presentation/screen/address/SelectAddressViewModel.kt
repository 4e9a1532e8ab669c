/*
 * Drives an address search screen: text the user types lands in the state's selectedAddress, and a
 * flow of that field is deduplicated and debounced. Each settled value either flags an
 * empty-address error or asks the delivery repository for suggestions. Loading, content,
 * empty-result and error outcomes go into lceState, while picking a suggestion, closing or opening
 * the map are sent out as one-time effects.
 */
package kz.zalvafen.delivery.impl.presentation.screen.address

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.delivery.api.domain.model.delivery.AddressGeocode
import kz.zalvafen.delivery.api.domain.repository.DeliveryRepository
import kz.zalvafen.delivery.impl.R
import kz.zalvafen.delivery.impl.presentation.analytics.DeliveryAnalytics
import kz.zalvafen.delivery.impl.presentation.navigation.SelectAddressNavigationResult
import kz.zalvafen.core.ui.R as RCore

internal class SelectAddressViewModel(
    private val launcher: SelectAddressLauncher,
    private val deliveryRepository: DeliveryRepository,
    private val deliveryAnalytics: DeliveryAnalytics
) : ReplyViewModel<SelectAddressAction, SelectAddressUiState, SelectAddressEffect>(
    initialUiState = SelectAddressUiState()
) {

    /**
     * Order matters: setSelectedData must run first, because observeSearch reads the prefilled
     * address to decide whether to skip the first emission.
     */
    init {
        setSelectedData()
        observeSearch()
    }

    override fun action(action: SelectAddressAction) {
        when (action) {
            is SelectAddressAction.OnAddressEntered -> onAddressEntered(action.address)
            is SelectAddressAction.OnAddressSelected -> onAddressSelected(action.address)
            is SelectAddressAction.OnCloseClicked -> onClose()
            SelectAddressAction.OnSelectMapClicked -> onMapClicked()
        }
    }

    /**
     * With a prefilled address the first emission passes, so a search starts 500 ms after opening.
     * With an empty one it is dropped, so no empty-address error appears before the user types.
     */
    private fun observeSearch() {
        viewModelScope.launchSafe {
            uiState.map { it.selectedAddress }
                .distinctUntilChanged()
                .dropInitialWhen(uiState.value.selectedAddress.isEmpty())
                .debounce(SEARCH_DEBOUNCE)
                .collectLatest { tryToSearchDeliveryByCourierAddress() }
        }
    }

    private fun onClose() {
        setEffectSafely(SelectAddressEffect.Close)
    }

    private fun onMapClicked() {
        setEffectSafely(SelectAddressEffect.OpenSelectMapScreen)
    }

    private fun onAddressEntered(address: String) {
        setState(uiState.value.copy(selectedAddress = address))
    }

    /**
     * The request runs in its own coroutine in viewModelScope, so collectLatest does not cancel it
     * when newer text arrives. requestedAddress is captured so the reply can be matched against
     * the current text.
     */
    private fun onSearchClicked() {
        setState(uiState.value.copy(lceState = LCEState.Loading))
        val requestedAddress = uiState.value.selectedAddress
        // A failure is reported only while the text is still the one requested, which mirrors the
        // check made on success.
        viewModelScope.launchSafe(
            onError = { throwable ->
                if (requestedAddress == uiState.value.selectedAddress) onError(throwable)
            }
        ) {
            val suggestions = deliveryRepository.getSuggestedAddress(
                address = requestedAddress
            )
            // A result for text that has since changed is ignored.
            if (requestedAddress != uiState.value.selectedAddress) return@launchSafe
            // A non-empty list is shown as content. An empty one gives a not-found status with its
            // own title, subtitle and image, not an error state.
            if (suggestions.isNotEmpty()) {
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Content,
                        suggestedAddress = ImmutableList(suggestions)
                    )
                )
            } else {
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Status(
                            title = ResourceText.Res(R.string.address_not_found_title),
                            description = ResourceText.Res(R.string.address_not_found_subtitle),
                            image = ResourceImage.Res(RCore.drawable.ic_doc),
                        )
                    )
                )
            }
        }
    }

    /**
     * Runs for every settled address value. Clearing the field to "" shows the street error and
     * leaves lceState at Content instead of querying.
     */
    private fun tryToSearchDeliveryByCourierAddress() {
        val selectedAddress = uiState.value.selectedAddress
        val isSelectedDeliveryOptionCorrect = selectedAddress.isNotEmpty()

        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                addressErrorText = if (!isSelectedDeliveryOptionCorrect) {
                    ResourceText.Res(R.string.select_delivery_option_street_error_text)
                } else {
                    null
                }
            )
        )
        // Only non-empty text reaches the repository. The error text was already cleared above, so
        // an earlier error disappears as the search starts.
        if (isSelectedDeliveryOptionCorrect) {
            onSearchClicked()
        }
    }

    /**
     * Builds the navigation result from the chosen geocode's street, house and uri. location is
     * left null, and analytics records a successful query entry.
     */
    private fun onAddressSelected(address: AddressGeocode) {
        deliveryAnalytics.onRentAddressQueryEnterSuccess(true)
        val result = SelectAddressNavigationResult(
            street = address.street,
            house = address.house,
            uri = address.uri,
            location = null
        )
        setEffectSafely(SelectAddressEffect.CloseWithResult(result))
    }

    /**
     * Prefills the field only when the launcher supplies both parts; for example, street "Abay"
     * and building "10" give "Abay, 10". If either part is empty, the field keeps its initial
     * value.
     */
    private fun setSelectedData() {
        if (launcher.street.isNotEmpty() && launcher.building.isNotEmpty()) {
            val address = "${launcher.street}, ${launcher.building}"
            setState(uiState.value.copy(lceState = LCEState.Content, selectedAddress = address))
        } else {
            setState(uiState.value.copy(lceState = LCEState.Content))
        }
    }

    /**
     * Logs a query-entry error to analytics and stores the throwable in lceState, replacing any
     * loading or content state.
     */
    private fun onError(throwable: Throwable) {
        deliveryAnalytics.onRentAddressQueryEnterError(true)
        setState(
            uiState.value.copy(
                lceState = LCEState.Error(
                    throwable = throwable
                )
            )
        )
    }
}

// Skips the first emission when the condition holds, e.g. an initially empty address.
private fun <T> Flow<T>.dropInitialWhen(condition: Boolean) =
    if (condition) {
        // Dropping one element skips whatever the flow emits first, which here is the current
        // state's address.
        drop(1)
    } else {
        this
    }

/**
 * Milliseconds of quiet needed after the last address change before a search starts.
 */
private const val SEARCH_DEBOUNCE = 500L
