/*
 * A closed set of warning-screen user actions, in which a button click is the only one.
 */
package kz.zalvafen.mfs.finance.impl.presentation.warning

sealed interface WarningAction {
    data object OnBtnClicked : WarningAction
}
