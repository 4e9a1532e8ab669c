/*
 * Carries the title, service name, amount as text and card for a connected service refill.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.refill.service

import kz.zalvafen.mfs.common.domain.model.card.Card

data class ConnectServiceRefillResponse(
    val title: String,
    val serviceName: String,
    val amount: String,
    val card: Card
)
