/*
 * Parcelable set of calendar rules where only startDay must be implemented; the other three
 * default to null or false.
 */
package kz.zalvafen.calendar.api.presentation.screen.behavior

import android.os.Parcelable
import java.time.LocalDate

interface CalendarBehavior: Parcelable {

    fun startDay(): LocalDate?

    fun endDay(): LocalDate? {
        return null
    }

    fun isLimitedToShowPeriod(startDate: LocalDate, endDate: LocalDate): Boolean {
        return false
    }

    fun canSelectedDaysCount(): Long? {
        return null
    }
}
