/*
 * Supplies a stateless, parcelable calendar behavior whose first selectable day is 125 days before
 * today. Parceling writes one placeholder int, and restoring reads that int back and builds a
 * fresh instance.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.period

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import kz.zalvafen.calendar.api.presentation.screen.behavior.CalendarBehavior

private const val CALENDAR_MAX_DAYS = 125L

class DefaultCalendarBehavior: CalendarBehavior, Parcelable {

    companion object {

        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<DefaultCalendarBehavior> {

        override fun createFromParcel(source: Parcel): DefaultCalendarBehavior {
            // Consumes the int written by writeToParcel so the parcel position stays aligned; its
            // value is ignored.
            source.readInt()
            return DefaultCalendarBehavior()
        }

        override fun newArray(size: Int): Array<DefaultCalendarBehavior?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Computed on every call, so the start day moves with the current date.
     */
    override fun startDay(): LocalDate {
        return LocalDate.now().minusDays(CALENDAR_MAX_DAYS)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
