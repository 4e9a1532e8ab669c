/*
 * Carries the data of one popup and also serves as data for a bottom sheet dialog. In the parcel,
 * each nullable number comes after an int marker: 1 and then the value, or 0 alone when it is
 * null. Nullable strings are written directly. createFromParcel reads the markers and values in
 * the same order.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import kz.talrevia.core.ui.view.bottomSheetDialog.BottomSheetDialogData

class PopupDTO(
    val order: Int?,
    val code: String?,
    val title: String?,
    val description: String?,
    val banner: String?,
    val tariff: Long?,
    val url: String?,
    val type: String?,
    val buttonText: String?,
    val serviceActive: Long?,
    val serviceAvailable: Long?
): Parcelable, BottomSheetDialogData {
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<PopupDTO> {
            override fun createFromParcel(parcel: Parcel) = PopupDTO(
                order = if (parcel.readInt() == 0) null else parcel.readInt(),
                code = parcel.readString(),
                title = parcel.readString(),
                description = parcel.readString(),
                banner = parcel.readString(),
                tariff = if (parcel.readInt() == 0) null else parcel.readLong(),
                url = parcel.readString(),
                type = parcel.readString(),
                buttonText = parcel.readString(),
                serviceActive = if (parcel.readInt() == 0) null else parcel.readLong(),
                serviceAvailable = if (parcel.readInt() == 0) null else parcel.readLong()
            )

            override fun newArray(size: Int): Array<PopupDTO?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // let returns Unit after writing, which is never null, so the elvis branch runs only
            // when order is null.
            order?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            writeString(code)
            writeString(title)
            writeString(description)
            writeString(banner)

            // Uses the same marker scheme as order, but the value is a long, so the reader must
            // use readLong at this position.
            tariff?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)

            writeString(url)
            writeString(type)
            writeString(buttonText)

            serviceActive?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)

            serviceAvailable?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
        }
    }
}
