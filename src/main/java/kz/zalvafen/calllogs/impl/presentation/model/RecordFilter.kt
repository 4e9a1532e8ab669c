/*
 * Date filter state for records: none, a preset period, or explicit start and end strings. It is
 * parcelable, so it can be stored in a Bundle.
 */
package kz.zalvafen.calllogs.impl.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface RecordFilter : Parcelable {
    @Parcelize
    data object NotSelected : RecordFilter

    @Parcelize
    data class ConstPeriod(val period: FilterPeriod) : RecordFilter

    @Parcelize
    data class CustomPeriod(
        val startDate: String,
        val endDate: String
    ) : RecordFilter
}
