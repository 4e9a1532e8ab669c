/*
 * Holds a named resource with a description and parcels it as two strings, name first.
 */
package kz.zalvafen.tariff.api.presentation.models

import android.os.Parcel
import android.os.Parcelable

data class ResourceDvo(
    val name: String,
    val description: String
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ResourceDvo> = object : Parcelable.Creator<ResourceDvo> {
            override fun createFromParcel(source: Parcel) = ResourceDvo(source)

            override fun newArray(size: Int) = arrayOfNulls<ResourceDvo>(size)

        }
    }

    /**
     * Reads the strings in the order writeToParcel writes them; a null string read here throws
     * through the !! assertion.
     */
    internal constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(description)
    }
}
