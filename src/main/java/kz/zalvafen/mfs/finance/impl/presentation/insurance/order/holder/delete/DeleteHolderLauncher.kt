/*
 * Parcelable navigation argument carrying the key for returning a result and the holder this sheet
 * works on.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.delete

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.HolderUi

@Parcelize
data class DeleteHolderLauncher(
    val resultKey: String,
    val holder: HolderUi,
) : Parcelable
