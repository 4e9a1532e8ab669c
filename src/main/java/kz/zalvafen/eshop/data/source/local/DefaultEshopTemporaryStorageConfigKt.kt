/*
 * Expiry window in milliseconds: 2·24·60·60·1000 = 172,800,000.
 */
package kz.zalvafen.eshop.data.source.local

internal const val TWO_DAYS: Long = 2 * 24 * 60 * 60 * 1000
