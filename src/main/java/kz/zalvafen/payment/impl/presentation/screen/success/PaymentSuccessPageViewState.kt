/*
 * Lists the three screen variants the success view model can post: rent, eSIM or physical SIM.
 */
package kz.zalvafen.payment.impl.presentation.screen.success

sealed class PaymentSuccessPageViewState {
    object RentSelected : PaymentSuccessPageViewState()
    object EsimSelected : PaymentSuccessPageViewState()
    object PhysicalSimSelected : PaymentSuccessPageViewState()
}
