/*
 * Three event types, each wrapping the PersonalTariffOptions item it refers to.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model

/**
 * Sealed, so a when over ClickEvent can cover all cases without else.
 */
sealed class ClickEvent {
    data class InternetItem(val item: PersonalTariffOptions)  : ClickEvent()

    data class CallsItem(val item: PersonalTariffOptions) : ClickEvent()

    data class AddonsItem(val item: PersonalTariffOptions) : ClickEvent()
}
