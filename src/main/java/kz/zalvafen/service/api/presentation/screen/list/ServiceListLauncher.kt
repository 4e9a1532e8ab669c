/*
 * Parcelable holding the category id a service list opens with; it is a plain class, so equality
 * is by reference.
 */
package kz.zalvafen.service.api.presentation.screen.list

import android.os.Parcel
import android.os.Parcelable

class ServiceListLauncher(
    val categoryId: String,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(categoryId)
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ServiceListLauncher> {
        override fun createFromParcel(parcel: Parcel): ServiceListLauncher {
            // The !! turns a missing string into an exception instead of a null id.
            return ServiceListLauncher(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ServiceListLauncher?> {
            return arrayOfNulls(size)
        }

    }

}
