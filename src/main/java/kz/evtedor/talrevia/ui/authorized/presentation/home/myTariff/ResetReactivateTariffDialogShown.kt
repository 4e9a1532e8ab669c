/*
 * Lambda that, when invoked, sets MyTariffFragment's class-level reactivateTariffDialogShown flag
 * back to false.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff

internal val resetReactivateTariffDialogShown: () -> Unit = {
    MyTariffFragment.reactivateTariffDialogShown = false
}
