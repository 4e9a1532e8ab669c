/*
 * Holds the state of the auto-refill service settings screen: the load status, the title, the
 * service, toggle and card data, the buttons, and the toggle state and card id captured at load.
 * Derived properties compare the current values with those captured ones to pick buttons and to
 * decide whether saving is allowed.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.services

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillServices

private const val SAVE_BUTTON = "autopayServiceSave"

private const val CANCEL_BUTTON = "autopayServiceCancel"

data class AutoRefillServicesUiState(
    val lceState: LCEState = LCEState.Loading,
    val title: String = String.empty,
    val service: AutoRefillServices.Service? = null,
    val toggle: AutoRefillServices.Toggle? = null,
    val card: AutoRefillServices.Card? = null,
    val buttons: ImmutableList<Button> = immutableListOf(),
    val isButtonLoading: Boolean = false,
    val isToggleEnabled: Boolean = false,
    val initialToggleEnabled: Boolean = false,
    val initialCardId: String = String.empty,
) {
    /**
     * Null when the button list has no entry with the save code, so callers must handle a missing
     * button.
     */
    val primaryButton: Button?
        get() = buttons.firstOrNull { it.code == SAVE_BUTTON }
    val secondaryButton: Button?
        get() = buttons.firstOrNull { it.code == CANCEL_BUTTON }

    /**
     * A null card or an empty id counts as unchanged, so clearing the card never enables saving by
     * itself.
     */
    val isCardChanged: Boolean
        get() = card?.id?.isNotEmpty() == true && card.id != initialCardId

    /**
     * Example: if it started enabled and is still on with the same card, this gives false. Turning
     * it off or choosing another card gives true. If it started disabled, only turning it on gives
     * true.
     */
    val isPrimaryButtonEnabled: Boolean
        get() = if (initialToggleEnabled) !isToggleEnabled || isCardChanged
        else isToggleEnabled
}
