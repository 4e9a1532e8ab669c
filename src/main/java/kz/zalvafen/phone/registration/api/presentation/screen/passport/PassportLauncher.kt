/*
 * Packs a type code and a RegistrationType into a Parcelable. The enum is written as its constant
 * name string, and the two values are read back in the order they were written.
 */
package kz.zalvafen.phone.registration.api.presentation.screen.passport

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.phone.registration.api.presentation.screen.registration.RegistrationType

data class PassportLauncher(
  val typeCode: String,
  val registrationType: RegistrationType
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(typeCode)
    // Because the constant's name is stored, reading depends on RegistrationType still having a
    // constant with that exact name.
    dest.writeString(registrationType.name)
  }

  companion object CREATOR : Parcelable.Creator<PassportLauncher> {
    override fun createFromParcel(parcel: Parcel): PassportLauncher {
      return PassportLauncher(
        parcel.readString()!!,
        RegistrationType.valueOf(parcel.readString()!!)
      )
    }

    override fun newArray(size: Int): Array<PassportLauncher?> = arrayOfNulls(size)
  }
}
