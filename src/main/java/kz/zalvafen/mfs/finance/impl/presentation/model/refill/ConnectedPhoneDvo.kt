/*
 * Parcelable connected-phone record; all four fields are required since none has a default.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.refill

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConnectedPhoneDvo(
    val subscriberId: Int,
    val phone: String,
    val caption: String,
    val name: String
) : Parcelable
