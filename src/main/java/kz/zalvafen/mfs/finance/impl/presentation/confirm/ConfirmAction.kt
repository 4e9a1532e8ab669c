/*
 * The two button clicks that the confirm screen reports.
 */
package kz.zalvafen.mfs.finance.impl.presentation.confirm

sealed interface ConfirmAction {
    data object OnActionBtnClick : ConfirmAction
    data object OnCancelBtnClick : ConfirmAction
}
