/*
 * Bundles two selected item ids, the unlimited services list and a price string into one update.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model

data class UpdateTariffsAdaptersItems(
    val internetItemId: String,
    val callsItemId: String,
    val unlimitedServicesList: List<NewPersonalTariffOptions>,
    val price: String,
)
