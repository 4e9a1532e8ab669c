/*
 * Holds the title, description, button texts, icon URL, recipient msisdn and navigation key for
 * the recipient deleting screen, and writes them to a Parcel so they can travel as the launcher
 * argument. writeToParcel and createFromParcel must handle the seven strings in the same order,
 * because a Parcel is read back by position.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.recipient.deleting

import android.os.Parcel
import android.os.Parcelable

class RecipientDeletingLauncher(
    val title: String,
    val description: String,
    val deleteButtonText: String,
    val cancelButtonText: String,
    val iconUrl: String,
    val recipientMsisdn: String,
    val navigationFragmentKey: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(deleteButtonText)
        parcel.writeString(cancelButtonText)
        parcel.writeString(iconUrl)
        parcel.writeString(recipientMsisdn)
        parcel.writeString(navigationFragmentKey)
    }

    companion object CREATOR : Parcelable.Creator<RecipientDeletingLauncher> {
        override fun createFromParcel(parcel: Parcel): RecipientDeletingLauncher {
            // Each readString is asserted non-null with !!, so a parcel that holds a null in any
            // string slot throws NullPointerException here.
            return RecipientDeletingLauncher(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RecipientDeletingLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
