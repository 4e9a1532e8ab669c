/*
 * Holds one row's condition label, prompt text and integer cost.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariffCondition.model

data class UICondition(
    val condition: String,
    val prompt: String,
    val cost: Int
)
