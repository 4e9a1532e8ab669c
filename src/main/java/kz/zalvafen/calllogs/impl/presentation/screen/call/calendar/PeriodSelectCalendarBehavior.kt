/*
 * Defines a calendar behaviour for picking a period that opens one month before today. It carries
 * no state, so parceling only writes a placeholder int, which the creator reads back.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.calendar

import android.os.Parcel
import android.os.Parcelable

import java.time.LocalDate

import kz.zalvafen.calendar.api.presentation.screen.behavior.CalendarBehavior

class PeriodSelectCalendarBehavior : CalendarBehavior {

    /**
     * minusMonths clamps the day, so from the 31st the start lands on the last day of a shorter
     * previous month.
     */
    override fun startDay(): LocalDate = LocalDate.now().minusMonths(1)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<PeriodSelectCalendarBehavior> {
        override fun createFromParcel(source: Parcel): PeriodSelectCalendarBehavior {
            // This read matches the single int that writeToParcel writes, which keeps the parcel
            // position aligned.
            source.readInt()
            return PeriodSelectCalendarBehavior()
        }

        override fun newArray(size: Int): Array<PeriodSelectCalendarBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
