/*
 * Holds a list of TariffDTO entries as one response object.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs

data class AvailableTariffDTO(
    val tariffs: List<TariffDTO>
)
