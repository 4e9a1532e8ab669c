/*
 * Parcelable presentation model of a self-pickup point.
 */
package kz.zalvafen.delivery.impl.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.delivery.api.presentation.model.CoordinateDvo

@Parcelize
data class SelfPickupPointDvo(
    val id: Int,
    val code: String,
    val guid: String,
    val location: CoordinateDvo,
    val name: String,
    val workStart: String,
    val workEnd: String,
) : Parcelable {
    /**
     * Computed on each read, not stored: workStart "09:00" and workEnd "18:00" give "09:00-18:00".
     */
    val workTime: String
        get() = "$workStart-$workEnd"
}
