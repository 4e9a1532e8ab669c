/*
 * Carries an optional category id into the details screen as a Parcelable. writeToParcel and
 * createFromParcel both handle one nullable string, so any added field must be written and read in
 * the same order.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.serviceMoreInfo

import android.os.Parcel
import android.os.Parcelable

class ServiceMoreInfoLauncher(val categoryId: String?) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ServiceMoreInfoLauncher> {
        override fun createFromParcel(parcel: Parcel): ServiceMoreInfoLauncher {
            return ServiceMoreInfoLauncher(parcel.readString())
        }

        override fun newArray(size: Int): Array<ServiceMoreInfoLauncher?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
    }
}
