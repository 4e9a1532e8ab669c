/*
 * Carries a title, an optional subtitle and icon URL, and a button list, and can be written to and
 * rebuilt from a Parcel. writeToParcel writes the three strings, then the button count, then each
 * button through OfferButtonDvo's own writeToParcel. Creator reads them back in exactly that
 * order, so both sides must change together.
 */
package kz.zalvafen.obm.offer.api.presentation.model.common

import android.os.Parcel
import android.os.Parcelable

data class ConfirmationBottomSheetDvo(
    val title: String,
    val subtitle: String?,
    val iconUrl: String?,
    val buttons: List<OfferButtonDvo>
) : Parcelable {

    /**
     * Both are computed once at construction; if several buttons share a type, only the first is
     * kept, and none gives null.
     */
    val primaryButton: OfferButtonDvo? = buttons.firstOrNull { it.type == OfferButtonDvo.Type.PRIMARY }
    val secondaryButton: OfferButtonDvo? = buttons.firstOrNull { it.type == OfferButtonDvo.Type.SECONDARY }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(iconUrl)

        // The count lets Creator rebuild exactly that many buttons; for example, 2 is followed by
        // two button records.
        dest.writeInt(buttons.size)
        for (button in buttons) {
            button.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<ConfirmationBottomSheetDvo> {
        override fun createFromParcel(parcel: Parcel): ConfirmationBottomSheetDvo =
            ConfirmationBottomSheetDvo(
                title = parcel.readString()!!,
                subtitle = parcel.readString(),
                iconUrl = parcel.readString(),
                buttons = List(parcel.readInt()) { OfferButtonDvo.CREATOR.createFromParcel(parcel) }
            )

        override fun newArray(size: Int): Array<ConfirmationBottomSheetDvo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmationBottomSheetDvo> = Creator()
    }
}
