/*
 * Wraps a single navigation result key as a Parcelable, written to and read from the parcel as one
 * string.
 */
package kz.zalvafen.phone.registration.api.presentation.screen.justification

import android.os.Parcel
import android.os.Parcelable

class SelectJustificationLauncher(
  val navigationResultKey: String
): Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(navigationResultKey)
  }

  companion object CREATOR: Parcelable.Creator<SelectJustificationLauncher> {
    override fun createFromParcel(parcel: Parcel): SelectJustificationLauncher {
      // The key is the only value in the parcel, and !! turns a null read into a
      // NullPointerException.
      return SelectJustificationLauncher(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<SelectJustificationLauncher?> = arrayOfNulls(size)
  }
}
