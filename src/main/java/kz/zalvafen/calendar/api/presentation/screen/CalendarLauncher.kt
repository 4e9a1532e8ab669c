/*
 * Carries a calendar behavior and a result key together as one Parcelable launch argument.
 */
package kz.zalvafen.calendar.api.presentation.screen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.calendar.api.presentation.screen.behavior.CalendarBehavior

@Parcelize
data class CalendarLauncher(
    val behavior: CalendarBehavior,
    val resultKey: String
): Parcelable
