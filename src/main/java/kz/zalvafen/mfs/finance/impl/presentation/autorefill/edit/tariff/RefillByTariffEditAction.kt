/*
 * User actions for the tariff auto-refill edit screen. OnNavigationResult carries a returned
 * result of any type.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.tariff

sealed interface RefillByTariffEditAction {
    data object OnDeleteBtnClicked : RefillByTariffEditAction
    data object OnBackClicked : RefillByTariffEditAction
    data class OnNavigationResult(val result: Any) : RefillByTariffEditAction
}
