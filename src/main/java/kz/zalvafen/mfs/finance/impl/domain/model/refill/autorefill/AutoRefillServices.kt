/*
 * Groups the data for auto-refill settings: a title, the service with its amount and next payment,
 * an on/off toggle with its texts, the linked card and buttons.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill

import kz.zalvafen.core.domain.model.button.Button

data class AutoRefillServices(
    val title: String,
    val service: Service,
    val toggle: Toggle,
    val card: Card,
    val buttons: List<Button>
) {

    data class Service(
        val name: String,
        val amount: String,
        val nextPayment: String,
    )
    data class Toggle(
        val isEnabled: Boolean,
        val title: String,
        val subtitle: String,
        val infoText: String
    )
    data class Card(
        val label: String,
        val id: String,
        val number: String
    )
}
