/*
 * Groups the internet and calls item ids, the unlimited service options and a price string.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model

data class UpdateTariffsAdaptersItems(
    val internetItemId: String,
    val callsItemId: String,
    val unlimitedServicesList: List<PersonalTariffOptions>,
    val price: String,
)
