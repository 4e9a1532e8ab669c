/*
 * Carries the result of a push action across Android parcels: an action string, plus an optional
 * offer id and an optional button action type. The fields are written and read by hand in one
 * fixed order.
 */
package kz.zalvafen.notifications.pushes.presentation.model

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.core.domain.model.button.Button

data class PushActionResult(
    val action: String,
    val offerId: String? = null,
    val actionType: Button.ActionType? = null,
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(action)
        dest.writeString(offerId)
        // A leading int flag shows whether the enum name follows. Null writes only 0, and a value
        // writes 1 followed by its constant name.
        if (actionType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(actionType.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PushActionResult> {
            override fun createFromParcel(parcel: Parcel): PushActionResult = PushActionResult(
                action = parcel.readString()!!,
                offerId = parcel.readString(),
                actionType = if (parcel.readInt() == 0) {
                    null
                } else {
                    Button.ActionType.valueOf(parcel.readString()!!)
                },
            )

            override fun newArray(size: Int): Array<PushActionResult?> = arrayOfNulls(size)
        }
    }

}
