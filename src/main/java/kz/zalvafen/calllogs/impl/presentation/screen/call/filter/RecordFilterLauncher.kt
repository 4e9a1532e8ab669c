/*
 * Parcelable argument carrying the filter to show on opening, NotSelected when none is given.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.calllogs.impl.presentation.model.RecordFilter

@Parcelize
class RecordFilterLauncher(
    val filter: RecordFilter = RecordFilter.NotSelected
) : Parcelable
