/*
 * Holds the titles, icon URLs, button texts and navigation fragment key for the recipient addition
 * and contact permission steps, and lets them travel as a Parcelable navigation argument.
 * writeToParcel writes the eight strings in a fixed order and Creator reads them back in that same
 * order, so any field that is reordered, added or removed must change in both places.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.recipient.addition

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class RecipientAdditionLauncher(
  val contactAdditionTitle: String,
  val contactAdditionIconUrl: String,
  val contactAdditionButtonText: String,
  val contactPermissionTitle: String,
  val contactPermissionDescription: String,
  val contactPermissionButtonText: String,
  val contactPermissionIconUrl: String,
  val navigationFragmentKey: String
): Parcelable {
  /**
   * Returns zero because the parcel holds only strings.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(contactAdditionTitle)
    parcel.writeString(contactAdditionIconUrl)
    parcel.writeString(contactAdditionButtonText)
    parcel.writeString(contactPermissionTitle)
    parcel.writeString(contactPermissionDescription)
    parcel.writeString(contactPermissionButtonText)
    parcel.writeString(contactPermissionIconUrl)
    parcel.writeString(navigationFragmentKey)
  }

  class Creator: Parcelable.Creator<RecipientAdditionLauncher> {
    /**
     * Each readString is forced to non-null with !!, so a null string in the parcel throws
     * NullPointerException.
     */
    override fun createFromParcel(parcel: Parcel): RecipientAdditionLauncher =
      RecipientAdditionLauncher(
        contactAdditionTitle = parcel.readString()!!,
        contactAdditionIconUrl = parcel.readString()!!,
        contactAdditionButtonText = parcel.readString()!!,
        contactPermissionTitle = parcel.readString()!!,
        contactPermissionDescription = parcel.readString()!!,
        contactPermissionButtonText = parcel.readString()!!,
        contactPermissionIconUrl = parcel.readString()!!,
        navigationFragmentKey = parcel.readString()!!
      )

    override fun newArray(size: Int): Array<out RecipientAdditionLauncher?> =
      arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RecipientAdditionLauncher> = Creator()
  }
}
