/*
 * Carries a single message string read from the JSON key message, and parcels it as one string.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MessageGlobalDTO(@SerializedName("message") val message: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<MessageGlobalDTO> {
            override fun createFromParcel(parcel: Parcel) = MessageGlobalDTO(
                message = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<MessageGlobalDTO?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }
}
