/*
 * Tap events for the single-choice internet and calls options, each carrying the tapped option.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model

sealed class ClickEvent {

    data class InternetItem(val item: NewPersonalTariffOptions) : ClickEvent()

    data class CallsItem(val item: NewPersonalTariffOptions) : ClickEvent()
}
