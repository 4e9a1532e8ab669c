/*
 * Holds two tab labels, one for all services and one for my services.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.model

data class UIServiceTabs(
    val allServices: String,
    val myServices: String
)
