/*
 * Carries the text and icon string shown for a single alert on this screen.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.model

data class AlertUiModel(
    val text: String,
    val icon: String,
)
