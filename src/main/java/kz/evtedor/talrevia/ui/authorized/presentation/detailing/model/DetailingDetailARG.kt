/*
 * Carries the detailing request's type, spending type, period bounds and tab page as a Parcelable
 * argument; the tab page defaults to TAB_PAGE_UNKNOWN_INDEX when not given.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.main.TAB_PAGE_UNKNOWN_INDEX

@Parcelize
data class DetailingDetailARG(
    val type: String,
    val spendingType: String,
    val startPeriod: String,
    val endPeriod: String,
    val tabPage: Int = TAB_PAGE_UNKNOWN_INDEX
) : Parcelable
