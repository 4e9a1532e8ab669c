/*
 * Display data for one inner resource, filled field for field by both inner-resource mappers.
 */
package kz.talrevia.tariff.impl.presentation.screen.resource.model

data class InnerResourceUiModel(
    val id: String,
    val title: String,
    val expirationDate: String?,
    val remaining: String,
    val total: String,
    val valueIcon: String?,
)
