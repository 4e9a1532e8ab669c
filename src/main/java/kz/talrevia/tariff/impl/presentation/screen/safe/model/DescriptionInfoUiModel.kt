/*
 * Holds an icon string and description text for display together.
 */
package kz.talrevia.tariff.impl.presentation.screen.safe.model

data class DescriptionInfoUiModel(
    val icon: String,
    val description: String
)
