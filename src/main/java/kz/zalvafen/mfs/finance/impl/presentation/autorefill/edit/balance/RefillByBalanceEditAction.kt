/*
 * User and navigation events the balance auto-refill edit screen emits; navigation results arrive
 * untyped as Any.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.balance

sealed interface RefillByBalanceEditAction {

    data object OnDeleteBtnClicked : RefillByBalanceEditAction

    data class OnNavigationResult(val result: Any) : RefillByBalanceEditAction

    data object OnBackClicked : RefillByBalanceEditAction

}
