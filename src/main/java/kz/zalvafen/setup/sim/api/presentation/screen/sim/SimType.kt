/*
 * Lists the two SIM types, each tied to a string resource for its display name, and parcels each
 * constant as its enum name.
 */
package kz.zalvafen.setup.sim.api.presentation.screen.sim

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes
import kz.zalvafen.setup.sim.api.R

@Keep
@Suppress("DEPRECATION")
enum class SimType(
    @StringRes val nameResId: Int
) : Parcelable {
    ESIM(R.string.sim_type_virtual_sim_name),
    USIM(R.string.sim_type_physical_sim_name);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The resource id is not written, because it comes back with the constant that valueOf
        // finds.
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<SimType> {
        /**
         * A null name makes the !! throw, and an unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): SimType = SimType.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<SimType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimType> = Creator()
    }
}
