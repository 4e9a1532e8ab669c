/*
 * Pairs a page code string with the result Screen to show.
 */
package kz.zalvafen.mfs.trust.payment.impl.domain.model

import kz.zalvafen.result.api.domain.model.Screen

data class PaymentResult(
    val pageCode: String,
    val screen: Screen
)
