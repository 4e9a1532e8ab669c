/*
 * Carries a navigation fragment key and a destination id through a Parcel. writeToParcel writes
 * the string and then the int, and Creator reads them back in that same order, so both sides must
 * change together.
 */
package kz.talrevia.settings.impl.presentation.screen.email.details

import android.os.Parcel
import android.os.Parcelable

class EmailDetailsLauncher(
    val navigationFragmentKey: String,
    val destinationId: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(navigationFragmentKey)
        dest.writeInt(destinationId)
    }

    class Creator : Parcelable.Creator<EmailDetailsLauncher> {
        /**
         * readString()!! throws if the key came back as null.
         */
        override fun createFromParcel(source: Parcel) = EmailDetailsLauncher(
            navigationFragmentKey = source.readString()!!,
            destinationId = source.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<EmailDetailsLauncher>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailDetailsLauncher> = Creator()
    }
}
