/*
 * Carries one message string, which is empty unless the constructor receives one.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs

data class ChangeTariffResponseDTO(
    val message: String = ""
)
