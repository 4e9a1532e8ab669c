/*
 * Carries the clicked button's code, with the sheet's title and message, back as a parcelable
 * navigation result. writeToParcel and createFromParcel must keep the same field order of code,
 * title and message, or the fields are read into the wrong slots.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.invitation.behavior

import android.os.Parcel
import android.os.Parcelable

internal class InvitationExceptionBottomSheetButtonResult(
    val code: String,
    val title: String,
    val message: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(title)
        dest.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<InvitationExceptionBottomSheetButtonResult> {
        /**
         * The force-unwraps hold for parcels written above, because all three fields are non-null
         * when written.
         */
        override fun createFromParcel(parcel: Parcel): InvitationExceptionBottomSheetButtonResult =
            InvitationExceptionBottomSheetButtonResult(
                code = parcel.readString()!!,
                title = parcel.readString()!!,
                message = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<InvitationExceptionBottomSheetButtonResult?> = arrayOfNulls(size)
    }
}
