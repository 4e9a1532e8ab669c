/*
 * Carries only a background color, held as an int.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.model

class UIPaddingForResourceData(val bgColor: Int)
