/*
 * Carries an icon string and a caption through an Android Parcel; writeToParcel and CREATOR must
 * keep the same field order.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.main.uiModel.safe

import android.os.Parcel
import android.os.Parcelable

data class SafeMessageUi(
    var icon: String? = null,
    var caption: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafeMessageUi> = object : Parcelable.Creator<SafeMessageUi> {
            // The first read fills icon and the second fills caption, mirroring writeToParcel;
            // null strings come back as null.
            override fun createFromParcel(parcel: Parcel): SafeMessageUi = SafeMessageUi(
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<SafeMessageUi?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(icon)
        writeString(caption)
    }
}
