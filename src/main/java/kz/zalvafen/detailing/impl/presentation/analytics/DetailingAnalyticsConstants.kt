/*
 * Shared analytics strings: the "period" parameter key and the values for periods and detail
 * types.
 */
package kz.zalvafen.detailing.impl.presentation.analytics

const val CALENDAR_PERIOD = "period"
const val WEEK = "7days"
const val MONTH = "30days"
const val SUMMARY = "summary"
const val CALLS = "calls"
const val INTERNET = "internet"
const val SMS = "sms"
const val BALANCE = "balance"
