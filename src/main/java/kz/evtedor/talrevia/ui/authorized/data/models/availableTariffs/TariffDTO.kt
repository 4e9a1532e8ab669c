/*
 * Pairs a tariff type string with an optional payload of any type.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs

data class TariffDTO(
    val type: String,
    val data: Any? = null,
)
