/*
 * Display model pairing a title and description with an isExpanded flag.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.model

data class TariffConditionsAdditionalInfoDvo(
    val title: String,
    val description: String,
    val isExpanded: Boolean
)
