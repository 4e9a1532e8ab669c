/*
 * Carries the title, subtitle and value text of resource info for display.
 */
package kz.talrevia.tariff.impl.presentation.screen.safe.model

data class ResourceInfoUiModel(
    val title: String,
    val subtitle: String,
    val value: String
)
