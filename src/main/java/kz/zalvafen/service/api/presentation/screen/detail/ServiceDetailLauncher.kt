/*
 * Parcelable wrapper that passes a single service id to the detail screen.
 */
package kz.zalvafen.service.api.presentation.screen.detail

import android.os.Parcel
import android.os.Parcelable

data class ServiceDetailLauncher(
    val serviceId: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(serviceId)
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<ServiceDetailLauncher> {
        /**
         * Reads back the one string written; a null there throws rather than yielding a null id.
         */
        override fun createFromParcel(parcel: Parcel) = ServiceDetailLauncher(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<ServiceDetailLauncher>(size)
    }
}
