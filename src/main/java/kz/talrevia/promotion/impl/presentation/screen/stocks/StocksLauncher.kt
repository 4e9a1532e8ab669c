/*
 * Parcelable argument telling the stocks screen which list to show, active or archived, stored in
 * the parcel as one string.
 */
package kz.talrevia.promotion.impl.presentation.screen.stocks

import android.os.Parcel
import android.os.Parcelable

class StocksLauncher(val type: Type) : Parcelable {

    enum class Type(val code: String) {
        ACTIVE("ACTIVE"),
        ARCHIVED("ARCHIVED")
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the enum name, not code; createFromParcel reads it back with valueOf, so renaming
        // a constant breaks restoring older parcels.
        dest.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<StocksLauncher> {
        override fun createFromParcel(parcel: Parcel): StocksLauncher {
            return StocksLauncher(
                Type.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(i: Int): Array<StocksLauncher?> {
            return arrayOfNulls(i)
        }
    }
}
