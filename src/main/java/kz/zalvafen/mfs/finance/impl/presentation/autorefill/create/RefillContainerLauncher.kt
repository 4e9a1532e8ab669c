/*
 * Carries a destination id and an inclusive flag as a Parcelable launch argument.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefillContainerLauncher(
    val destinationId: Int,
    val inclusive: Boolean
) : Parcelable
