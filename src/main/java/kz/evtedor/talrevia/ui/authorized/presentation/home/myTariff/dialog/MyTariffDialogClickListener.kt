/*
 * Callback that receives the action string of a tapped tariff option.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.dialog

interface MyTariffDialogClickListener {
    fun openActionClicked(action: String)
}
