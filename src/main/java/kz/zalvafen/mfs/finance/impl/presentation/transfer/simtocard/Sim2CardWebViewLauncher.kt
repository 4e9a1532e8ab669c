/*
 * Carries a transfer id and frame URL between screens as a parcelable argument.
 */
package kz.zalvafen.mfs.finance.impl.presentation.transfer.simtocard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Sim2CardWebViewLauncher(val transferId: Long, val frameUrl: String) : Parcelable
