package kz.zalvafen.eshop.presentation.mnp.main.order.model

import kz.zalvafen.core.ui.view.badge.BadgeColor

/**
 * An order's status as the number shop's main page shows it: the badge text and colour, and
 * whether a new order may be started.
 */
data class OrderStatusDVO(
    val orderStatusName: String?,
    val orderStatusColor: BadgeColor,
    val canCreateOrder: Boolean,
)
