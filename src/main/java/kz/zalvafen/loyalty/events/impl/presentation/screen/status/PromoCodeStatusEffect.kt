/*
 * Sealed set of one-off effects for the promo code status screen, each a DebounceEffect: closing,
 * snackbars, navigating to a partner and confirming a copy.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.status

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.loyalty.events.impl.R

internal sealed interface PromoCodeStatusEffect : DebounceEffect {

    data object CloseScreen : PromoCodeStatusEffect

    open class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : PromoCodeStatusEffect

    class NavigateToPartner(val link: String, val promocode: String) : PromoCodeStatusEffect

    /**
     * Extends ShowSnackbar with a fixed success message, so any handler that matches ShowSnackbar
     * also shows it, while it still carries the promocode.
     */
    class OnCopyPromocode(val promocode: String) : ShowSnackbar(
        message = ResourceText.Res(R.string.events_promo_code_copied),
        snackbarType = SnackbarType.Success,
    )

}
