/*
 * Parcelable screen argument carrying one destination id, so it can travel inside a Bundle.
 */
package kz.zalvafen.finance.presentation.refill.balance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefillBalanceLauncher(
    val fromResultDestinationId: Int
): Parcelable
