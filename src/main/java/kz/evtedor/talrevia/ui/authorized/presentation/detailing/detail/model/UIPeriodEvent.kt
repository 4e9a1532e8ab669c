/*
 * Carries a single boolean, isPeriodFragment, as an immutable value.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.model

data class UIPeriodEvent(val isPeriodFragment: Boolean)
