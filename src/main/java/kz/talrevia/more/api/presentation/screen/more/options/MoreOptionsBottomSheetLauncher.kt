/*
 * Carries the more-options sheet's arguments, the main-account flag and the result key, flattening
 * both into a Parcel that CREATOR reads back in the same order.
 */
package kz.talrevia.more.api.presentation.screen.more.options

import android.os.Parcel
import android.os.Parcelable

class MoreOptionsBottomSheetLauncher(
    val isMainAccount: Boolean,
    val navigationKey: String = MORE_OPTIONS_RESULT_KEY,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans go as 1 or 0; any nonzero int reads back as true.
        dest.writeInt(if (isMainAccount) 1 else 0)
        dest.writeString(navigationKey)
    }

    class Creator : Parcelable.Creator<MoreOptionsBottomSheetLauncher> {
        override fun createFromParcel(parcel: Parcel): MoreOptionsBottomSheetLauncher {
            val isMainAccount = parcel.readInt() != 0
            // A null key would throw here; writeToParcel always writes the non-null property.
            val navigationKey = parcel.readString()!!
            return MoreOptionsBottomSheetLauncher(isMainAccount, navigationKey)
        }

        override fun newArray(size: Int): Array<MoreOptionsBottomSheetLauncher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoreOptionsBottomSheetLauncher> = Creator()
    }
}
