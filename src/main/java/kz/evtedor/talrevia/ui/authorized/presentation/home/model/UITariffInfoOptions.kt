/*
 * Holds one tariff option's icon, title and action as non-null strings.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.model

data class UITariffInfoOptions(val icon: String, val title: String, val action: String)
