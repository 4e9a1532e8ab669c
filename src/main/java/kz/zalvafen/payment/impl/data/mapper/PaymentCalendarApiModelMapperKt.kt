/*
 * Item number used when a payment-calendar item arrives without one.
 */
package kz.zalvafen.payment.impl.data.mapper

internal const val DEFAULT_NUMBER = 0
