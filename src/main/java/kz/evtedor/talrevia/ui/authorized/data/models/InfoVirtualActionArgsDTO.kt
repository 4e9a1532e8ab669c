/*
 * Carries an optional confirmation title, which Gson fills from the confirmationTitle key, and
 * makes it Parcelable. The Parcel holds just this one string, written and read in the same
 * position.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InfoVirtualActionArgsDTO(
    @SerializedName("confirmationTitle")
    val confirmationTitle: String?
) : Parcelable {

    /**
     * There is no !! here because confirmationTitle is nullable. A null written by writeToParcel
     * comes back as null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(confirmationTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InfoVirtualActionArgsDTO> {
        override fun createFromParcel(parcel: Parcel): InfoVirtualActionArgsDTO {
            return InfoVirtualActionArgsDTO(parcel)
        }

        override fun newArray(size: Int): Array<InfoVirtualActionArgsDTO?> {
            return arrayOfNulls(size)
        }
    }

}
