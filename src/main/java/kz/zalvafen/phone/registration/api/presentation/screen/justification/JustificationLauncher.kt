/*
 * Carries twelve string values as a Parcelable so that they can be passed between Android
 * components. writeToParcel writes the fields in declaration order. The CREATOR companion reads
 * them back in that same order and passes them to the constructor by name.
 */
package kz.zalvafen.phone.registration.api.presentation.screen.justification

import android.os.Parcel
import android.os.Parcelable

data class JustificationLauncher(
  val code: String,
  val id: String,
  val iin: String,
  val birthDate: String,
  val gender: String,
  val country: String,
  val nationality: String,
  val firstNameLatin: String,
  val lastNameLatin: String,
  val frontPicture: String,
  val facePicture: String,
  val liveliness: String,
) : Parcelable {
  /**
   * No file descriptors are written, so no special content flags are reported.
   */
  override fun describeContents() = 0

  /**
   * The write order is the parcel format, because createFromParcel reads by position. Reordering
   * or adding a field in only one of the two methods shifts every later value into the wrong
   * property.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(code)
    dest.writeString(id)
    dest.writeString(iin)
    dest.writeString(birthDate)
    dest.writeString(gender)
    dest.writeString(country)
    dest.writeString(nationality)
    dest.writeString(firstNameLatin)
    dest.writeString(lastNameLatin)
    dest.writeString(frontPicture)
    dest.writeString(facePicture)
    dest.writeString(liveliness)
  }

  companion object CREATOR : Parcelable.Creator<JustificationLauncher> {
    override fun createFromParcel(parcel: Parcel): JustificationLauncher {
      // Each readString is forced non-null with !!, so a parcel holding a null string throws a
      // NullPointerException instead of building the object.
      return JustificationLauncher(
        code = parcel.readString()!!,
        id = parcel.readString()!!,
        iin = parcel.readString()!!,
        birthDate = parcel.readString()!!,
        gender = parcel.readString()!!,
        country = parcel.readString()!!,
        nationality = parcel.readString()!!,
        firstNameLatin = parcel.readString()!!,
        lastNameLatin = parcel.readString()!!,
        frontPicture = parcel.readString()!!,
        facePicture = parcel.readString()!!,
        liveliness = parcel.readString()!!,
      )
    }

    override fun newArray(size: Int): Array<JustificationLauncher?> = arrayOfNulls(size)
  }
}
