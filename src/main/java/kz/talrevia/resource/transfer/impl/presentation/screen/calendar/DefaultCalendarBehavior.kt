/*
 * Calendar behavior whose first selectable day lies 365 days before today; it keeps no state but
 * can still be passed in a Parcel.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.calendar

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import kz.zalvafen.calendar.api.presentation.screen.behavior.CalendarBehavior

internal class DefaultCalendarBehavior : CalendarBehavior, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A single placeholder int is written, and createFromParcel reads it back and discards it,
        // so both sides consume the same amount of data.
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<DefaultCalendarBehavior> {
        override fun createFromParcel(parcel: Parcel): DefaultCalendarBehavior {
            parcel.readInt()
            return DefaultCalendarBehavior()
        }

        override fun newArray(size: Int): Array<DefaultCalendarBehavior?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The clock is read on every call, so the start day moves forward with the current date and
     * always stays CALENDAR_MAX_DAYS back.
     */
    override fun startDay(): LocalDate = LocalDate.now().minusDays(CALENDAR_MAX_DAYS)
}

private const val CALENDAR_MAX_DAYS = 365L
