/*
 * Parcelable data for the optional badge on the connect-tariff sheet: text, badge type and an
 * optional icon URL. ConnectTariffBottomSheetBehavior writes and reads it inside its own parcel.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.connect

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType

data class TipDvo(
    val text: String,
    val type: BadgeType,
    val iconUrl: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(text)
            // The enum is stored by constant name; valueOf throws on a name that no longer exists.
            writeString(type.name)
            // May be null; writeString accepts null, and readString returns it as null.
            writeString(iconUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<TipDvo> {
        /**
         * Reads in the same order writeToParcel wrote: text, type name, icon URL.
         */
        override fun createFromParcel(parcel: Parcel): TipDvo {
            return TipDvo(
                text = parcel.readString()!!,
                type = BadgeType.valueOf(parcel.readString()!!),
                iconUrl = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<TipDvo?> {
            return arrayOfNulls(size)
        }
    }
}
