/*
 * Single-method callback the connect sheet calls with true for now, false for later.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.dialog

fun interface OnTariffConnectClickListener {
    fun connectNowClicked(isConnectNow: Boolean)
}
