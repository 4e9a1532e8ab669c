/*
 * Parameter keys for checkout and order events.
 */
@file:JvmName("DeviceOrderAnalyticsKt")

package kz.zalvafen.eshop.presentation.analytics.devices

internal const val MSISDN = "msisdn"

/**
 * The total price is sent under the generic key "value".
 */
internal const val TOTAL_PRICE = "value"

internal const val PAYMENT_TYPE = "payment_type"

internal const val TARIFF = "tarif"

/**
 * This constant has the same key text as SHIPPING_TIER. Because it is private, it is visible only
 * in this file.
 */
private const val DELIVERY_TYPE = "shipping_tier"

internal const val PAYMENT_CREDIT_TERM = "credit_term"

internal const val SHIPPING_TIER = "shipping_tier"

internal const val ORDER_ID = "order_id"

internal const val GIFT_TYPE = "gift_type"
