/*
 * Packs a type code and a RegistrationType into a Parcelable for passing between Android
 * components. The enum travels as its constant name, written second and read second.
 */
package kz.zalvafen.phone.registration.api.presentation.screen.iin

import android.os.Parcel
import android.os.Parcelable

import kz.zalvafen.phone.registration.api.presentation.screen.registration.RegistrationType

data class IinLauncher(
    val typeCode: String,
    val registrationType: RegistrationType,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typeCode)
        // The enum is written by name rather than by ordinal, so reordering its constants does not
        // change what is read back.
        parcel.writeString(registrationType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IinLauncher> {
        override fun createFromParcel(parcel: Parcel): IinLauncher {
            return IinLauncher(
                parcel.readString()!!,
                RegistrationType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<IinLauncher?> {
            return arrayOfNulls(size)
        }
    }

}
