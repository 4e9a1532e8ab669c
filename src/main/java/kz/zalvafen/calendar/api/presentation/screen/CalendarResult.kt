package kz.zalvafen.calendar.api.presentation.screen

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

/**
 * The period picked on the calendar sheet, sent back under the launcher's result key. A single
 * picked day comes back with [endDate] equal to [startDate].
 */
@Parcelize
data class CalendarResult(
    val startDate: LocalDate,
    val endDate: LocalDate,
) : Parcelable
