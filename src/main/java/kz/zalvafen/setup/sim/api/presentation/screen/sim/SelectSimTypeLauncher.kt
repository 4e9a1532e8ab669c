/*
 * Carries an optional preselected SimType and a navigationResultKey string, parcelled by hand. The
 * sim type goes first behind a presence flag and is written by SimType itself, then the key
 * follows. createFromParcel must read them back in exactly that order.
 */
package kz.zalvafen.setup.sim.api.presentation.screen.sim

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
@Suppress("DEPRECATION")
data class SelectSimTypeLauncher(
    val selectedSimType: SimType? = null,
    val navigationResultKey: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 marks a missing sim type, 1 is followed by the sim type itself
        if (selectedSimType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // SimType writes only its enum name, so the read side must call SimType.CREATOR at
            // this same position.
            selectedSimType.writeToParcel(dest, flags)
        }
        dest.writeString(navigationResultKey)
    }

    class Creator : Parcelable.Creator<SelectSimTypeLauncher> {
        /**
         * The flag is read before the key to match the write order. A null key makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): SelectSimTypeLauncher = SelectSimTypeLauncher(
            selectedSimType = if (parcel.readInt() == 0) null else SimType.CREATOR.createFromParcel(parcel),
            navigationResultKey = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SelectSimTypeLauncher?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectSimTypeLauncher> = Creator()
    }
}
