/*
 * Maps the "message" JSON field of one error object through Gson and lets the error be parcelled
 * as a single string.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.devices

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QrHttpError(
    @SerializedName("message")
    val message: String
) : Parcelable {
    /**
     * Reads back the one string writeToParcel writes; a null there fails the non-null assertion.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QrHttpError> {
        override fun createFromParcel(parcel: Parcel): QrHttpError {
            return QrHttpError(parcel)
        }

        override fun newArray(size: Int): Array<QrHttpError?> {
            return arrayOfNulls(size)
        }
    }
}
