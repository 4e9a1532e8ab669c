/*
 * Fallback values for an order-status response that leaves the status or retry delay unset.
 */
package kz.zalvafen.payment.impl.data.mapper

internal const val DEFAULT_STATUS_ID = -1

internal const val DEFAULT_RETRY_AFTER = 2
