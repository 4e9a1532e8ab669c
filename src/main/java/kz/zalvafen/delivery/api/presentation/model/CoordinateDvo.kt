/*
 * Parcelable presentation coordinate, with latitude and longitude both held as strings.
 */
package kz.zalvafen.delivery.api.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoordinateDvo(
    val latitude: String,
    val longitude: String,
):  Parcelable
