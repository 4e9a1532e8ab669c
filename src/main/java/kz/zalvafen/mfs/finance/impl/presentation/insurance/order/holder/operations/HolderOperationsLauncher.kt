/*
 * Parcelable argument for the holder operations sheet, carrying a result key and the chosen
 * holder.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.operations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.HolderUi

@Parcelize
data class HolderOperationsLauncher(
    val resultKey: String,
    val holder: HolderUi,
) : Parcelable
