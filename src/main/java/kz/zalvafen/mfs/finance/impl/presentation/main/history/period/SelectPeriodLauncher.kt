/*
 * Navigation argument for the period sheet that holds the period to preselect, or null for none.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.period

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.mfs.finance.impl.presentation.model.main.history.period.Period

@Parcelize
data class SelectPeriodLauncher(
    val period: Period?
) : Parcelable
