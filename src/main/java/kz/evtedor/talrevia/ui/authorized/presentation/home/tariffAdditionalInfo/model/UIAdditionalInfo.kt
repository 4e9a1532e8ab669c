/*
 * Holds a label and its matching info text as one immutable value.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariffAdditionalInfo.model

data class UIAdditionalInfo(val label: String, val info: String)
