/*
 * Nests the data for one service refill: the autopay flag, msisdn, balance, the service with its
 * next payment and cards, the action buttons and an optional bottom sheet with its own buttons.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.refill.service

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.mfs.common.domain.model.card.Card

data class ServiceRefill(
    val isAutopayEnabled: Boolean,
    val title: String,
    val msisdn: String,
    val balance: String,
    val service: Service,
    val buttons: List<Button>,
    val bottomSheet: BottomSheet? = null
) {

    data class Service(
        val refillId: String,
        val name: String,
        val amount: String,
        val nextPayment: NextPayment,
        val cards: List<Card>
    )

    data class NextPayment(
        val title: String,
        val date: String
    )

    data class BottomSheet(
        val title: String,
        val subtitle: String,
        val buttons: List<Button>
    )
}
