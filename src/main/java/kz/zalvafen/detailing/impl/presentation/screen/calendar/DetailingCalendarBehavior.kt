/*
 * Supplies the detailing screen's calendar rules: the earliest day is six months before today, and
 * whether a chosen range is too long is decided by exceedsPeriodLimit. The class holds no state.
 * Parceling writes one int, and recreation reads that int back and returns a new instance.
 */
package kz.zalvafen.detailing.impl.presentation.screen.calendar

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import kz.zalvafen.calendar.api.presentation.screen.behavior.CalendarBehavior
import kz.zalvafen.detailing.impl.presentation.utils.exceedsPeriodLimit

private const val MONTH_AGO = 6L

class DetailingCalendarBehavior() : CalendarBehavior, Parcelable {
    override fun startDay(): LocalDate {
        // This is recomputed on every call, so the earliest day moves forward with the clock.
        return LocalDate.now().minusMonths(MONTH_AGO)
    }

    override fun isLimitedToShowPeriod(startDate: LocalDate, endDate: LocalDate): Boolean {
        return startDate.exceedsPeriodLimit(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<DetailingCalendarBehavior> {
            override fun createFromParcel(parcel: Parcel): DetailingCalendarBehavior {
                // This consumes the int written by writeToParcel, so the parcel's read position
                // stays aligned with what was written.
                parcel.readInt()
                return DetailingCalendarBehavior()
            }

            override fun newArray(size: Int): Array<DetailingCalendarBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }
}
