/*
 * Keys and the default order id used by RentRouterLocalDataSource.
 */
package kz.zalvafen.eshop.data.source.local

internal const val SHARED_PREFS_ORDER_ID = "eshop_orderId"

internal const val SHARED_PREFS_PAYMENT_TYPE = "eshop_payment_type"

/**
 * Key under which saveUserPhone stores the phone number.
 */
internal const val SHARED_PREFS_USER_PHONE = "eshop_user_name"

internal const val SHARED_PREFS_SHIPPING_TYPE = "eshop_shipping_type"

internal const val DEFAULT_LONG_ID = -1L
