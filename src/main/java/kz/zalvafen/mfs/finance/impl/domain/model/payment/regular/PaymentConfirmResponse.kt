/*
 * Holds what confirming a regular payment returns, to drive the screen shown next.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment.regular

import kz.zalvafen.success.api.domain.model.BottomSheet
import kz.zalvafen.success.api.domain.model.ExtraAction
import kz.zalvafen.success.api.domain.model.Screen

/**
 * bottomSheet may be null; every other field is required.
 */
data class PaymentConfirmResponse(
    val existInFavorites: Boolean,
    val pageCode: String,
    val screen: Screen,
    val extraActions: List<ExtraAction>,
    val bottomSheet: BottomSheet?
)
