/*
 * A closed set of two screen events, a button press and a back press.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.nonexistent

sealed interface RefillFaqAction {
    data object OnBtnClicked : RefillFaqAction
    data object OnBackClicked : RefillFaqAction
}
