/*
 * The inputs the order calendar screen sends: back, retry, apply, and a tap on a day carrying its
 * date.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.calendar

import java.time.LocalDate

sealed interface OrderCalendarAction {

    data object OnBackButtonClicked : OrderCalendarAction

    data object OnRetryButtonClicked : OrderCalendarAction

    data object OnApplyButtonClicked : OrderCalendarAction

    data class OnDayClicked(val date: LocalDate) : OrderCalendarAction
}
