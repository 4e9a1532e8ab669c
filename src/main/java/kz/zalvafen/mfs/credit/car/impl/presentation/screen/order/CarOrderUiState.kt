/*
 * Holds everything the order screen renders. It starts in Loading with empty text and no
 * selections, and two derived flags sit on top of the stored fields. Because fullName starts
 * empty, the name error shows from the first frame until the user types. Every field has a
 * default, so updates can copy the state and change only what differs.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.order

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.domain.util.ext.isNotNull
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.mfs.credit.car.impl.domain.model.CarOrderPage

data class CarOrderUiState(
    // region LCE
    val lceState: LCEState = LCEState.Loading,
    // endregion

    // region Data
    val toolbarTitle: String = String.empty,
    val carModelLabel: String = String.empty,
    val carModelName: String = String.empty,
    val fullName: String = String.empty,
    val phoneNumber: String = String.empty,
    val selectedCity: CarOrderPage.City? = null,
    val selectedDealer: CarOrderPage.City.Dealer? = null,
    val primaryButtonText: String = String.empty,
    val agreement: CarOrderPage.Agreement = CarOrderPage.Agreement.EMPTY,
    val isAgreementChecked: Boolean = false,
    // endregion
) {
    // region Computed Properties
    val isEnterFullNameErrorVisible: Boolean
        get() = fullName.isEmpty()

    /**
     * All four conditions must hold. For example, with fullName "A", a city chosen, no dealer and
     * the agreement checked, the result is false.
     */
    val isPrimaryButtonEnabled: Boolean
        get() =
            fullName.isNotEmpty() &&
            selectedCity.isNotNull() &&
            selectedDealer.isNotNull() &&
            isAgreementChecked
    // endregion
}
