/*
 * Callback carrying the user's choice of when to connect the tariff.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.dialog

interface OnTariffConnectClickListener {
    fun connectNowClicked(isConnectNow: Boolean)
}
