/*
 * Screen events: the continue button's enabled state, or the checked QR after the chosen zones
 * pass.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.qr.regional

import kz.zalvafen.mfs.finance.impl.presentation.model.payment.qr.QrUi

sealed class RouteChooseViewState {

    data class OnBtnStateChanged(val isEnabled: Boolean) : RouteChooseViewState()

    data class OnZonesChosenCorrect(val qr: QrUi) : RouteChooseViewState()
}
