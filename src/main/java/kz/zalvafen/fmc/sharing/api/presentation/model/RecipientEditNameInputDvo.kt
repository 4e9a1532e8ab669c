/*
 * Parcelable model of a recipient name input field, serialized by hand as five strings and an Int
 * maxLength. The constructor reads the fields in the exact order that writeToParcel writes them.
 */
package kz.zalvafen.fmc.sharing.api.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class RecipientEditNameInputDvo(
    val code: String,
    val placeholder: String,
    val value: String,
    val maxLength: Int,
    val hint: String,
    val icon: String
) : Parcelable {

    /**
     * maxLength is read as the fourth value, between value and hint, mirroring writeToParcel; each
     * !! throws if a null string is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(placeholder)
        dest.writeString(value)
        dest.writeInt(maxLength)
        dest.writeString(hint)
        dest.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecipientEditNameInputDvo> {
            override fun createFromParcel(parcel: Parcel): RecipientEditNameInputDvo {
                return RecipientEditNameInputDvo(parcel)
            }

            override fun newArray(size: Int): Array<RecipientEditNameInputDvo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
