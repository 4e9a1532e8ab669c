/*
 * Lists the intents the add-number details screen can raise: text edits, button taps, a device
 * choice and results returned from other destinations. Because the interface is sealed, a when
 * over it can be exhaustive.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.details

import kz.zalvafen.fmc.sharing.impl.domain.model.number.details.NumberDetailsInput

sealed interface AddNumberAction {

    /**
     * The result is untyped, so whoever handles it has to check its type.
     */
    class OnInterceptionNavigationResult(val result: Any) : AddNumberAction

    object OnReloadButtonClick : AddNumberAction

    data class OnNameChanged(val value: String) : AddNumberAction

    data class OnPhoneChange(val value: String) : AddNumberAction

    object OnBackClick : AddNumberAction

    data object OnContactButtonClick : AddNumberAction

    object OnAddNumberButtonClick : AddNumberAction

    object OnBecomeClientButtonClick : AddNumberAction

    data class OnDeviceSelectorClick(val device: NumberDetailsInput) : AddNumberAction
}
