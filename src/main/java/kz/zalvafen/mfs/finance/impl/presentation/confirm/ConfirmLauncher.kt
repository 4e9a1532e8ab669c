/*
 * Parcelable navigation argument that pairs the request key used to return the confirmation result
 * with the data to confirm.
 */
package kz.zalvafen.mfs.finance.impl.presentation.confirm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.mfs.finance.impl.presentation.model.confirm.AbstractConfirmationData

@Parcelize
data class ConfirmLauncher(
    val requestKey: String,
    val confirmationData: AbstractConfirmationData,
): Parcelable
