/*
 * A Parcelable set of string fields describing one cost entry, which the view model copies into a
 * DetailingCostDetail.
 */
package kz.zalvafen.detailing.impl.presentation.screen.cost.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailingCostDetailLauncher(
    val amount: String,
    val cost: String,
    val day: String,
    val time: String,
    val name: String,
    val type: String,
    val mfsId: String,
) : Parcelable
