/*
 * A fixed key and a payload-free marker object that signal a completed calendar payment.
 */
package kz.zalvafen.payment.impl.presentation.navigation

internal const val PAYMENT_CALENDAR_PAY_RESULT_KEY = "PAYMENT_CALENDAR_PAY_RESULT_KEY"

internal object PaymentCalendarPayResult
