/*
 * Holds three strings and a flag, each defaulting to empty or false. It implements Parcelable by
 * hand, writing the fields to a Parcel in a fixed order that CREATOR reads back in the same order.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.info

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.core.domain.util.ext.getEmpty

data class ImeiInfoBottomSheetLauncher(
    val title: String = String.getEmpty(),
    val subtitle: String = String.getEmpty(),
    val button: String = String.getEmpty(),
    val isDocumentInfo: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(button)
        // The flag is written as an int, 1 or 0; createFromParcel treats any nonzero value as
        // true.
        dest.writeInt(if (isDocumentInfo) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ImeiInfoBottomSheetLauncher> {
        override fun createFromParcel(source: Parcel): ImeiInfoBottomSheetLauncher {
            // Reads must follow the write order exactly. Each readString()!! throws if a null
            // string was written, but writeToParcel only writes the non-null properties.
            return ImeiInfoBottomSheetLauncher(
                title = source.readString()!!,
                subtitle = source.readString()!!,
                button = source.readString()!!,
                isDocumentInfo = source.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ImeiInfoBottomSheetLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
