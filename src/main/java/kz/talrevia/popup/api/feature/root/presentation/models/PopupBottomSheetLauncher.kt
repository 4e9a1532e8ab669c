/*
 * Bundles everything needed to open a popup bottom sheet into one Parcelable, so it can be handed
 * over as a single argument. writeToParcel and createFromParcel walk the twelve fields in the
 * identical order. Nullable numbers get a presence flag before their value, while strings rely on
 * Parcel's own null handling. The navigation key and type must never be null on read.
 */
package kz.talrevia.popup.api.feature.root.presentation.models

import android.os.Parcel
import android.os.Parcelable
import kz.talrevia.popup.api.feature.root.domain.models.PopupAction

class PopupBottomSheetLauncher(
    val order: Int?,
    val code: String?,
    val title: String?,
    val description: String?,
    val banner: String?,
    val tariff: Long?,
    val url: String?,
    val type: PopupAction.Type,
    val buttonText: String?,
    val serviceActive: Long?,
    val serviceAvailable: Long?,
    val navigationFragmentKey: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int is written as a flag: 0 for null, or 1 followed by the value. For
        // example, order = 3 becomes 1, 3, while a null order becomes just 0.
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(order)
        }
        dest.writeString(code)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(banner)
        // The same flag scheme applies to the Long fields. The reader depends on the flag to know
        // whether a value follows.
        if (tariff == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(tariff)
        }
        dest.writeString(url)
        // Type is stored by enum name and rebuilt with valueOf, so renaming a constant makes
        // previously written parcels fail to read.
        dest.writeString(type.name)
        dest.writeString(buttonText)
        if (serviceActive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(serviceActive)
        }
        if (serviceAvailable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(serviceAvailable)
        }
        // Written last and read with !!, so this key must be non-null for a parcel to restore.
        dest.writeString(navigationFragmentKey)
    }

    companion object CREATOR : Parcelable.Creator<PopupBottomSheetLauncher> {
        override fun createFromParcel(parcel: Parcel): PopupBottomSheetLauncher {
            return PopupBottomSheetLauncher(
                order = if (parcel.readInt() == 0) null else parcel.readInt(),
                code = parcel.readString(),
                title = parcel.readString(),
                description = parcel.readString(),
                banner = parcel.readString(),
                tariff = if (parcel.readInt() == 0) null else parcel.readLong(),
                url = parcel.readString(),
                type = PopupAction.Type.valueOf(parcel.readString()!!),
                buttonText = parcel.readString(),
                serviceActive = if (parcel.readInt() == 0) null else parcel.readLong(),
                serviceAvailable = if (parcel.readInt() == 0) null else parcel.readLong(),
                navigationFragmentKey = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PopupBottomSheetLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
