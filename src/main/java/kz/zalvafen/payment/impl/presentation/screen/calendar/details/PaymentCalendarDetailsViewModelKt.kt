/*
 * Holds the button action string that marks a details-screen click as a pay request.
 */
@file:JvmName("PaymentCalendarDetailsViewModelKt")

package kz.zalvafen.payment.impl.presentation.screen.calendar.details

internal const val BALANCE_PAGE_ACTION = "mfsBalancePage"
