/*
 * Holds three strings for a button: icon, caption and action.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model

data class MainActionButton(
    val icon: String,
    val caption: String,
    val action: String
)
