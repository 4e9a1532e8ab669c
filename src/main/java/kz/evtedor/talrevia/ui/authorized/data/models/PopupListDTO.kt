/*
 * Wraps a list of popups and parcels it as a count followed by each popup in list order.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

class PopupListDTO(val data: List<PopupDTO>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<PopupListDTO> {
            override fun createFromParcel(parcel: Parcel): PopupListDTO {
                // The count prefix sets the loop length: an empty list is written as 0 and reads
                // back as an empty list.
                val size = parcel.readInt()
                val data = ArrayList<PopupDTO>(size)
                for (i in 0 until size) {
                    data.add(PopupDTO.CREATOR.createFromParcel(parcel))
                }
                return PopupListDTO(data)
            }

            override fun newArray(size: Int): Array<PopupListDTO?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        data.forEach {
            // Each popup writes its own marker-prefixed fields one after another, with no
            // separators between popups.
            it.writeToParcel(parcel, flags)
        }
    }
}
