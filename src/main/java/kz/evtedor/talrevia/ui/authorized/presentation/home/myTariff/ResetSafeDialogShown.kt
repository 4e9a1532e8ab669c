/*
 * Lambda that, when invoked, sets MyTariffFragment's class-level safeDialogShown flag back to
 * false.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff

private val resetSafeDialogShown: () -> Unit = {
    MyTariffFragment.safeDialogShown = false
}
