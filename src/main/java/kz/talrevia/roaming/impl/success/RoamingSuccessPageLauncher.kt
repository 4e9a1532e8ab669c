/*
 * Carries the four texts that fill the success page, and makes them Parcelable so they can travel
 * in a navigation Bundle.
 */
package kz.talrevia.roaming.impl.success

import android.os.Parcel
import android.os.Parcelable

class RoamingSuccessPageLauncher(
    val iconUri: String,
    val title: String,
    val subtitle: String,
    val buttonName: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel, since parcel fields are
     * read back by position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(iconUri)
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(buttonName)
    }

    class Creator : Parcelable.Creator<RoamingSuccessPageLauncher> {
        /**
         * Each !! throws if a string was written as null, so all four fields must be present in
         * the parcel.
         */
        override fun createFromParcel(parcel: Parcel): RoamingSuccessPageLauncher {
            return RoamingSuccessPageLauncher(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RoamingSuccessPageLauncher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoamingSuccessPageLauncher> = Creator()
    }
}
