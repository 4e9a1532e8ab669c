/*
 * User actions on the payment calendar details screen; the only one is a main-button click, which
 * carries the clicked button.
 */
package kz.zalvafen.payment.impl.presentation.screen.calendar.details

import kz.zalvafen.core.ui.model.button.ButtonDvo

internal sealed interface PaymentCalendarDetailsAction {

    class OnButtonClicked(
        val button: ButtonDvo.MainButton,
    ) : PaymentCalendarDetailsAction

}
