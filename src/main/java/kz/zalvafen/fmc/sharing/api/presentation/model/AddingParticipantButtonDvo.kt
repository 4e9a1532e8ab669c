/*
 * Parcelable pair of a nullable title and code, serialized by hand; strings are read back in the
 * order writeToParcel writes them, and nulls survive the round trip.
 */
package kz.zalvafen.fmc.sharing.api.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class AddingParticipantButtonDvo(
    val title: String?,
    val code: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Title is written before code; swapping the order on only one side would swap the two fields
     * on restore.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddingParticipantButtonDvo> {
            override fun createFromParcel(parcel: Parcel): AddingParticipantButtonDvo {
                return AddingParticipantButtonDvo(parcel)
            }

            override fun newArray(size: Int): Array<AddingParticipantButtonDvo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
