/*
 * A Parcelable id-and-name pair, so it fits into Android bundles.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationDvo(
    val id: String,
    val name: String
) : Parcelable
