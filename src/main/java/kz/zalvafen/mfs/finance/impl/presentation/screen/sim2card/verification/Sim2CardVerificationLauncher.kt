/*
 * Parcelable wrapper for the verification data, so it can travel in navigation arguments; the
 * fragment passes it to its view model.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.mfs.finance.impl.presentation.model.transfer.sim2card.Sim2CardVerificationDvo

@Parcelize
data class Sim2CardVerificationLauncher(
    val sim2CardVerificationDvo: Sim2CardVerificationDvo
) : Parcelable
