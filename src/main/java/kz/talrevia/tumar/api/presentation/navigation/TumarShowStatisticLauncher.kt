/*
 * Carries a single Boolean as a Parcelable, stored as one int.
 */
package kz.talrevia.tumar.api.presentation.navigation

import android.os.Parcel
import android.os.Parcelable

class TumarShowStatisticLauncher(
    val showStatistics: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // True is written as 1 and false as 0.
        parcel.writeInt(if (showStatistics) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TumarShowStatisticLauncher> {
        override fun createFromParcel(parcel: Parcel): TumarShowStatisticLauncher {
            // Any nonzero int reads back as true, so a written 1 restores true and a written 0
            // restores false.
            return TumarShowStatisticLauncher(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<TumarShowStatisticLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
