/*
 * Holds a button's title and action string; instances compare by value.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.model

data class UiButton(val title: String, val action: String)
