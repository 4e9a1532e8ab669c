/*
 * Lists user actions on the tariff details screen; only back press exists.
 */
package kz.zalvafen.tariff.impl.presentation.screen.details

sealed interface TariffDetailsAction {

    data object OnBackPressed : TariffDetailsAction

}
