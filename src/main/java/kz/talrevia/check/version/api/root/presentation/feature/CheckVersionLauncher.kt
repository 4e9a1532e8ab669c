/*
 * Carries the version-check prompt's arguments across Android components as a hand-written
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the same fields in the same
 * order. CREATOR exposes the creator to the framework.
 */
package kz.talrevia.check.version.api.root.presentation.feature

import android.os.Parcel
import android.os.Parcelable

class CheckVersionLauncher(
    val isForce: Boolean,
    val title: String,
    val description: String,
    val primaryButton: String?,
    val secondaryButton: String?,
    val googlePlayLink: String,
    val appGalleryLink: String,
    val navigationFragmentKey: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The boolean is stored as an int, 1 for true and 0 for false; reading treats any nonzero
        // value as true.
        parcel.writeInt(if (isForce) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(primaryButton)
        parcel.writeString(secondaryButton)
        parcel.writeString(googlePlayLink)
        parcel.writeString(appGalleryLink)
        parcel.writeString(navigationFragmentKey)
    }

    class Creator : Parcelable.Creator<CheckVersionLauncher> {
        /**
         * Reads fields in exactly the write order. Five strings use !!, so a null there throws
         * NullPointerException; only the two button texts may be null.
         */
        override fun createFromParcel(source: Parcel): CheckVersionLauncher {
            return CheckVersionLauncher(
                isForce = source.readInt() != 0,
                title = source.readString()!!,
                description = source.readString()!!,
                primaryButton = source.readString(),
                secondaryButton = source.readString(),
                googlePlayLink = source.readString()!!,
                appGalleryLink = source.readString()!!,
                navigationFragmentKey = source.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CheckVersionLauncher?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckVersionLauncher> = Creator()
    }
}
