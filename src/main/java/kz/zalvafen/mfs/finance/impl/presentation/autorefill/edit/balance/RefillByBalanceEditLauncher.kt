/*
 * Parcelable screen argument carrying the refill to edit; Parcelize generates the parcel code, so
 * RefillUi must be parcelable too.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.balance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.RefillUi

@Parcelize
data class RefillByBalanceEditLauncher(
    val refill: RefillUi,
) : Parcelable
